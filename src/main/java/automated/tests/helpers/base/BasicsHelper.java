package automated.tests.helpers.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Méthodes utilitaires de base (textes, tableaux, listes, comparaisons).
 */
public class BasicsHelper {

	/**
	 * Est-ce un texte null ou vide
	 */
	public static boolean isEmpty(String value) {
		return (value == null) || value.isEmpty();
	}

	/**
	 * Est-ce un tableau null ou vide
	 */
	public static <T> boolean isEmpty(T[] values) {
		return (values == null) || (values.length == 0);
	}

	/**
	 * Est-ce un tableau d'entiers null ou vide
	 */
	public static boolean isEmpty(int[] values) {
		return (values == null) || (values.length == 0);
	}

	/**
	 * Est-ce une collection nulle ou vide
	 */
	public static boolean isEmpty(Collection<?> values) {
		return (values == null) || values.isEmpty();
	}

	/**
	 * Est-ce un objet null
	 */
	public static boolean isEmpty(Object value) {
		return value == null;
	}

	/**
	 * Égalité tolérant les valeurs nulles (deux valeurs nulles sont égales)
	 */
	public static boolean areEquals(Object value1, Object value2) {
		if (value1 == null)
			return value2 == null;
		return value1.equals(value2);
	}

	/**
	 * Égalité de textes sans tenir compte de la casse (deux valeurs nulles sont égales)
	 */
	public static boolean areEqualsIgnoreCase(String value1, String value2) {
		if (value1 == null)
			return value2 == null;
		return value1.equalsIgnoreCase(value2);
	}

	/**
	 * Le texte commence-t-il par le préfixe (false si l'un des deux est null)
	 */
	public static boolean startsWith(String value, String prefix) {
		return (value != null) && (prefix != null) && value.startsWith(prefix);
	}

	/**
	 * Le texte se termine-t-il par le suffixe (false si l'un des deux est null)
	 */
	public static boolean endsWith(String value, String suffix) {
		return (value != null) && (suffix != null) && value.endsWith(suffix);
	}

	/**
	 * Le texte commence-t-il par le préfixe, sans tenir compte de la casse (false si l'un des deux est null)
	 */
	public static boolean startsWithIgnoreCase(String value, String prefix) {
		return (value != null) && (prefix != null) && value.regionMatches(true, 0, prefix, 0, prefix.length());
	}

	/**
	 * Liste modifiable contenant les valeurs
	 */
	@SafeVarargs
	public static <T> List<T> asList(T... values) {
		List<T> list = new ArrayList<>(values.length);
		for (T value : values)
			list.add(value);
		return list;
	}

	/**
	 * Texte d'un objet (null reste null)
	 */
	public static String asString(Object value) {
		return (value == null) ? null : String.valueOf(value);
	}

	/**
	 * Comparaison de deux entiers, comme Integer.compare
	 */
	public static int compare(int value1, int value2) {
		return Integer.compare(value1, value2);
	}

	/**
	 * Texte répété count fois
	 */
	public static String duplicate(String value, int count) {
		return value.repeat(count);
	}

	/**
	 * Met la première lettre en majuscule (null ou vide retourné tel quel)
	 */
	public static String doCapitalize(String value) {
		if (isEmpty(value))
			return value;
		return Character.toUpperCase(value.charAt(0)) + value.substring(1);
	}

	/**
	 * Version ayant au moins parts parties séparées par des points, les parties manquantes valant 0 (ex.: "2" et 3 donnent "2.0.0")
	 */
	public static String expandVersion(String version, int parts) {
		StringBuilder builder = new StringBuilder(isEmpty(version) ? "0" : version);
		for (int count = builder.toString().split("\\.", -1).length; count < parts; count++)
			builder.append(".0");
		return builder.toString();
	}

	/**
	 * Texte décimal d'un entier
	 */
	public static String intToString(int value) {
		return Integer.toString(value);
	}

	/**
	 * Est-ce un nombre impair
	 */
	public static boolean isOdd(int value) {
		return (value % 2) != 0;
	}

	/**
	 * Découpe une ligne selon le séparateur en gardant les champs vides, les guillemets compris.
	 * Une ligne nulle ou vide donne une liste vide.
	 */
	public static List<String> parseRowAsList(String row, char separator) {
		List<String> list = new ArrayList<>();
		if (isEmpty(row))
			return list;
		int start = 0;
		int index;
		while ((index = row.indexOf(separator, start)) != -1) {
			list.add(row.substring(start, index));
			start = index + 1;
		}
		list.add(row.substring(start));
		return list;
	}

	/**
	 * Comme parseRowAsList, sous forme de tableau (vide pour une ligne nulle ou vide)
	 */
	public static String[] parseRowAsArray(String row, char separator) {
		List<String> list = parseRowAsList(row, separator);
		return list.toArray(new String[list.size()]);
	}

	/**
	 * Nombre suivi du mot, au pluriel lorsque le nombre dépasse 1 (ex.: "2 classes")
	 */
	public static String pluralSize(int size, String word) {
		return new StringBuilder().append(size).append(' ').append(word).append((size > 1) ? "s" : "").toString();
	}

	/**
	 * Remplace littéralement toutes les occurrences (null retourné tel quel)
	 */
	public static String replace(String text, String search, String replacement) {
		if ((text == null) || (search == null) || (replacement == null))
			return text;
		return text.replace(search, replacement);
	}

	/**
	 * Temps écoulé depuis start écrit avec les unités données (ex.: "1 minute 3 seconds 20 milliseconds"), les unités nulles étant omises
	 */
	public static String topChrono(long start, String day, String hour, String minute, String second, String millisecond, boolean plural) {
		long elapsed = System.currentTimeMillis() - start;
		long[] values = { elapsed / 86_400_000L, (elapsed / 3_600_000L) % 24, (elapsed / 60_000L) % 60, (elapsed / 1_000L) % 60, elapsed % 1_000L };
		String[] units = { day, hour, minute, second, millisecond };
		List<String> list = new ArrayList<>();
		for (int i = 0; i < values.length; i++) {
			if (values[i] != 0)
				list.add(plural ? pluralSize((int) values[i], units[i]) : values[i] + " " + units[i]);
		}
		if (list.isEmpty())
			list.add(plural ? pluralSize(0, millisecond) : "0 " + millisecond);
		return String.join(" ", list);
	}

}
