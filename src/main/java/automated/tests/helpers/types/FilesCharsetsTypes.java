package automated.tests.helpers.types;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Jeux de caractères utilisés pour lire et écrire les fichiers.
 */
public enum FilesCharsetsTypes {

	UTF_8 ( StandardCharsets.UTF_8 ),
	ISO_8859_1 ( StandardCharsets.ISO_8859_1 );

	private final Charset charset;

	private FilesCharsetsTypes(Charset charset) {
		this.charset = charset;
	}

	public Charset getCharset() {
		return charset;
	}

}
