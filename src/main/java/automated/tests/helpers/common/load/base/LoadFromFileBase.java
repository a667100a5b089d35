package automated.tests.helpers.common.load.base;

import automated.tests.helpers.types.FilesCharsetsTypes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Base pour lire un fichier texte: la sous-classe appelle process() après son constructeur et lit le contenu dans parseBuffer().
 */
public abstract class LoadFromFileBase {

	private final File file;
	private final FilesCharsetsTypes charsetType;

	/**
	 * Le fichier n'est pas lu ici: voir process()
	 */
	public LoadFromFileBase(String filename, FilesCharsetsTypes charsetType) throws IOException {
		this(new File(filename), charsetType);
	}

	/**
	 * Le fichier n'est pas lu ici: voir process()
	 */
	public LoadFromFileBase(File file, FilesCharsetsTypes charsetType) throws IOException {
		this.file = file;
		this.charsetType = charsetType;
	}

	/**
	 * Ouvre le fichier dans son jeu de caractères, le fait lire par parseBuffer() puis le ferme
	 */
	protected void process() throws IOException {
		try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charsetType.getCharset()))) {
			parseBuffer(bufferedReader);
		}
	}

	/**
	 * Lecture du contenu du fichier
	 */
	protected abstract void parseBuffer(BufferedReader bufferedReader) throws IOException;

	/**
	 * Retire la marque d'ordre des octets (BOM, U+FEFF) en début de ligne
	 */
	protected String removeBomMarker(String line) {
		if ((line != null) && line.startsWith("\uFEFF"))
			return line.substring(1);
		return line;
	}

}
