/*
 * Checks LoadFromFileBase through Lines, a subclass whose parseBuffer collects each line. process
 * opens the file in the given charset and passes the reader to parseBuffer.
 */
package automated.tests.helpers.common.load.base;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import automated.tests.helpers.types.FilesCharsetsTypes;

class LoadFromFileBaseTest {

	static class Lines extends LoadFromFileBase {
		// Initialisé après le constructeur de base: celui-ci ne doit donc rien lire
		final List<String> lines = new ArrayList<>();

		Lines(File file, FilesCharsetsTypes charsetType) throws IOException {
			super(file, charsetType);
			// Called only after super returns, because lines does not exist yet while the base
			// constructor runs.
			process();
		}

		@Override
		protected void parseBuffer(BufferedReader bufferedReader) throws IOException {
			String line;
			while ((line = bufferedReader.readLine()) != null)
				lines.add(removeBomMarker(line));
		}
	}

	@Test
	void processReadsInCharsetAndBomIsRemoved(@TempDir Path dir) throws IOException {
		Path file = dir.resolve("f.txt");
		// The file starts with the U+FEFF mark; decoding in UTF-8 must keep the accented letters
		// intact.
		Files.write(file, "\uFEFFété\nx".getBytes(StandardCharsets.UTF_8));
		assertEquals(List.of("été", "x"), new Lines(file.toFile(), FilesCharsetsTypes.UTF_8).lines);
	}

}
