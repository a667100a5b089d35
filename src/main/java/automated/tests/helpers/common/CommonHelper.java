package automated.tests.helpers.common;

import automated.tests.helpers.items.NameValue;
import automated.tests.helpers.types.FilesCharsetsTypes;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Méthodes utilitaires communes (console, textes Java, chemins, fichiers et répertoires).
 */
public class CommonHelper {

	/** Séparateur de lignes du système */
	public static final String LINE_SEPARATOR = System.lineSeparator();

	/**
	 * Affiche un texte à la console
	 */
	public static void console(String text) {
		System.out.println(text);
	}

	/**
	 * Affiche une liste à la console, une ligne par élément
	 */
	public static void console(List<String> lines) {
		for (String line : lines)
			System.out.println(line);
	}

	/**
	 * Littéral Java d'un texte, entre guillemets et avec les caractères spéciaux échappés (null donne null)
	 */
	public static String asJavaString(String text) {
		if (text == null)
			return "null";
		StringBuilder builder = new StringBuilder("\"");
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '\\':
					builder.append("\\\\");
					break;
				case '"':
					builder.append("\\\"");
					break;
				case '\r':
					builder.append("\\r");
					break;
				case '\n':
					builder.append("\\n");
					break;
				case '\t':
					builder.append("\\t");
					break;
				case '\b':
					builder.append("\\b");
					break;
				case '\f':
					builder.append("\\f");
					break;
				default:
					if (Character.isISOControl(c))
						builder.append(String.format("\\u%04x", (int) c));
					else
						builder.append(c);
			}
		}
		return builder.append('"').toString();
	}

	/**
	 * Joint les lignes avec le séparateur de lignes en un seul texte
	 *
	 * @param endWithSeparator true pour terminer aussi par un séparateur de lignes
	 */
	public static String toCRLFList(List<String> lines, boolean endWithSeparator) {
		String text = String.join(LINE_SEPARATOR, lines);
		return endWithSeparator ? text + LINE_SEPARATOR : text;
	}

	/**
	 * Joint les éléments avec le séparateur (un élément null donne null)
	 */
	public static String toList(List<String> items, String separator) {
		return String.join(separator, items);
	}

	/**
	 * Joint les éléments avec le séparateur, chaque élément étant entouré de quote
	 */
	public static String toList(List<String> items, String separator, String quote) {
		StringBuilder builder = new StringBuilder();
		for (String item : items) {
			if (builder.length() > 0)
				builder.append(separator);
			builder.append(quote).append(item).append(quote);
		}
		return builder.toString();
	}

	/**
	 * Nom de classe Java valide: les caractères invalides sont retirés et la lettre suivante est mise en majuscule, la première lettre est en majuscule
	 * et un chiffre initial est précédé de "_" (ex.: "my-project" donne "MyProject")
	 *
	 * @param lowerFirst true pour mettre la première lettre en minuscule
	 */
	public static String doJavaClassname(boolean lowerFirst, String text) {
		if ((text == null) || text.isEmpty())
			return text;
		StringBuilder builder = new StringBuilder();
		boolean upper = false;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (!Character.isJavaIdentifierPart(c)) {
				upper = true;
				continue;
			}
			builder.append(upper ? Character.toUpperCase(c) : c);
			upper = false;
		}
		if (builder.length() == 0)
			return builder.toString();
		char first = builder.charAt(0);
		builder.setCharAt(0, lowerFirst ? Character.toLowerCase(first) : Character.toUpperCase(first));
		if (!Character.isJavaIdentifierStart(first))
			builder.insert(0, '_');
		return builder.toString();
	}

	/**
	 * Date et heure dans le fuseau horaire par défaut (mois de 1 à 12)
	 */
	public static Date asDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond) {
		LocalDateTime dateTime = LocalDateTime.of(year, month, day, hour, minute, second, millisecond * 1_000_000);
		return Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
	}

	/**
	 * Joint les parties d'un chemin avec le séparateur de fichiers, les parties nulles ou vides étant ignorées
	 */
	public static String getFullname(String... values) {
		String fullname = "";
		if (values == null)
			return fullname;
		for (String value : values) {
			if ((value == null) || value.isEmpty())
				continue;
			if (value.endsWith(File.separator))
				value = value.substring(0, value.length() - 1);
			if (value.startsWith(File.separator))
				fullname += value;
			else {
				if (!fullname.isEmpty() && !fullname.endsWith(File.separator))
					fullname += File.separator;
				fullname += value;
			}
		}
		return fullname;
	}

	/**
	 * Répertoire temporaire du système
	 */
	public static String getTempDirectory() {
		return System.getProperty("java.io.tmpdir");
	}

	/**
	 * Répertoire courant
	 */
	public static String getCurrentDirectory() {
		return System.getProperty("user.dir");
	}

	/**
	 * Nom du projet courant, soit le nom du répertoire courant
	 */
	public static String getCurrentEclipseProject() {
		return new File(getCurrentDirectory()).getAbsoluteFile().getName();
	}

	/**
	 * Répertoire de l'espace de travail, soit le parent du répertoire courant
	 */
	public static String getCurrentEclipseWorkspaceDirectory() {
		return new File(getCurrentDirectory()).getAbsoluteFile().getParent();
	}

	/**
	 * Exécution sous Eclipse (variable d'environnement ECLIPSE_HOME présente)
	 */
	public static boolean isEclipseIDE() {
		return System.getenv("ECLIPSE_HOME") != null;
	}

	/**
	 * Est-ce un chemin relatif (false pour null ou vide)
	 */
	public static boolean isRelativePath(String path) {
		if ((path == null) || path.isEmpty())
			return false;
		return !new File(path).isAbsolute();
	}

	/**
	 * Chemin relatif à base (vide si les deux sont égaux)
	 */
	public static String toRelativePath(String base, String path) throws IOException {
		return toRelativePath(new File(base), new File(path)).getPath();
	}

	/**
	 * Chemin relatif à base (vide si les deux sont égaux)
	 */
	public static File toRelativePath(File base, File path) throws IOException {
		return base.getCanonicalFile().toPath().relativize(path.getCanonicalFile().toPath()).toFile();
	}

	/**
	 * Crée le répertoire et ses parents au besoin
	 */
	public static void buildDirectory(String dir) throws IOException {
		buildDirectory(dir, false);
	}

	/**
	 * Crée le répertoire et ses parents au besoin
	 *
	 * @param clean true pour vider d'abord un répertoire existant
	 */
	public static void buildDirectory(String dir, boolean clean) throws IOException {
		Path path = new File(dir).toPath();
		if (clean && Files.isDirectory(path)) {
			try (DirectoryStream<Path> stream = Files.newDirectoryStream(path)) {
				for (Path child : stream)
					delete(child);
			}
		}
		Files.createDirectories(path);
	}

	/**
	 * Supprime un fichier, ou un répertoire avec son contenu (rien si inexistant)
	 */
	public static void deleteFileDirectory(String path) throws IOException {
		delete(new File(path).toPath());
	}

	private static void delete(Path path) throws IOException {
		if (Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)) {
			try (DirectoryStream<Path> stream = Files.newDirectoryStream(path)) {
				for (Path child : stream)
					delete(child);
			}
		}
		Files.deleteIfExists(path);
	}

	/**
	 * Supprime le répertoire seulement s'il est vide, sinon ne fait rien
	 */
	public static void deleteEmptyDirectory(String dir) {
		deleteEmptyDirectory(new File(dir));
	}

	/**
	 * Supprime le répertoire seulement s'il est vide, sinon ne fait rien
	 */
	public static void deleteEmptyDirectory(File dir) {
		// delete() échoue sans exception pour un répertoire non vide
		if (dir.isDirectory())
			dir.delete();
	}

	/**
	 * Écrit chaque élément suivi d'un séparateur de lignes, en créant les répertoires parents au besoin
	 */
	public static void saveListToFile(List<String> lines, File file, FilesCharsetsTypes charsetType) throws IOException {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null)
			Files.createDirectories(parent.toPath());
		try (Writer writer = Files.newBufferedWriter(file.toPath(), charsetType.getCharset())) {
			for (String line : lines)
				writer.write(line + LINE_SEPARATOR);
		}
	}

	/**
	 * Écrit chaque élément suivi d'un séparateur de lignes, en créant les répertoires parents au besoin
	 */
	public static void saveListToFile(List<String> lines, String filename, FilesCharsetsTypes charsetType) throws IOException {
		saveListToFile(lines, new File(filename), charsetType);
	}

	/**
	 * Fichiers d'un répertoire: nom = répertoire relatif au répertoire parcouru ("" à la racine), valeur = nom du fichier
	 */
	public static List<NameValue> scanForFiles(String dir, boolean recursive) {
		return scanForFiles(new File(dir), null, recursive);
	}

	/**
	 * Fichiers acceptés par le filtre, en parcourant les sous-répertoires qu'il accepte
	 */
	public static List<NameValue> scanForFiles(File dir, FilenameFilter filter) {
		return scanForFiles(dir, filter, true);
	}

	/**
	 * Fichiers acceptés par le filtre (le filtre reçoit aussi les sous-répertoires: true pour y descendre)
	 */
	public static List<NameValue> scanForFiles(String dir, FilenameFilter filter, boolean recursive) {
		return scanForFiles(new File(dir), filter, recursive);
	}

	/**
	 * Fichiers acceptés par le filtre (le filtre reçoit aussi les sous-répertoires: true pour y descendre)
	 */
	public static List<NameValue> scanForFiles(File dir, FilenameFilter filter, boolean recursive) {
		List<NameValue> list = new ArrayList<>();
		scanForFiles(list, dir, "", filter, recursive);
		return list;
	}

	private static void scanForFiles(List<NameValue> list, File dir, String relative, FilenameFilter filter, boolean recursive) {
		for (File entry : listSorted(dir)) {
			String name = entry.getName();
			if (entry.isDirectory()) {
				if (recursive && ((filter == null) || filter.accept(dir, name)))
					scanForFiles(list, entry, getRelative(relative, name), filter, recursive);
			} else if ((filter == null) || filter.accept(dir, name)) {
				list.add(new NameValue(relative, name));
			}
		}
	}

	/**
	 * Sous-répertoires d'un répertoire: nom = répertoire parent relatif au répertoire parcouru ("" à la racine), valeur = nom du sous-répertoire
	 */
	public static List<NameValue> scanForDirectories(String dir, boolean recursive) {
		return scanForDirectories(new File(dir), recursive, false);
	}

	/**
	 * Sous-répertoires d'un répertoire
	 *
	 * @param deepestFirst true pour placer les sous-répertoires avant leur parent (suppression des répertoires vides dans l'ordre de la liste)
	 */
	public static List<NameValue> scanForDirectories(File dir, boolean recursive, boolean deepestFirst) {
		List<NameValue> list = new ArrayList<>();
		scanForDirectories(list, dir, "", recursive, deepestFirst);
		return list;
	}

	private static void scanForDirectories(List<NameValue> list, File dir, String relative, boolean recursive, boolean deepestFirst) {
		for (File entry : listSorted(dir)) {
			if (!entry.isDirectory())
				continue;
			NameValue item = new NameValue(relative, entry.getName());
			if (!deepestFirst)
				list.add(item);
			if (recursive)
				scanForDirectories(list, entry, getRelative(relative, entry.getName()), recursive, deepestFirst);
			if (deepestFirst)
				list.add(item);
		}
	}

	private static List<File> listSorted(File dir) {
		File[] entries = dir.listFiles();
		if (entries == null)
			return new ArrayList<>();
		Arrays.sort(entries, (entry1, entry2) -> entry1.getName().compareTo(entry2.getName()));
		return Arrays.asList(entries);
	}

	private static String getRelative(String relative, String name) {
		return relative.isEmpty() ? name : relative + File.separator + name;
	}

	/**
	 * Termine la JVM avec ce code seulement si l'appelant est une méthode main lancée directement par la JVM (dernier élément de la pile),
	 * sinon ne fait rien (tests, scripts)
	 */
	public static void setExitCode(int code) {
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		// stack[0] = getStackTrace, stack[1] = setExitCode, stack[2] = appelant
		if ((stack.length == 3) && "main".equals(stack[2].getMethodName()))
			System.exit(code);
	}

}
