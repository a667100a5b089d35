package automated.tests.helpers.reflexions;

import automated.tests.helpers.reflexions.data.ConstructorInfoData;
import automated.tests.helpers.reflexions.data.MethodInfoData;
import automated.tests.helpers.reflexions.data.filters.ModifiersFilter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Utilitaires de réflexion : constructeurs, méthodes et constantes d'énumération d'une classe.
 */
public class ReflexionsHelper {

	/**
	 * @param classe         Classe
	 * @param filter         Filtre des modificateurs (null = tous)
	 * @param includeParents Inclure les classes parentes
	 * @return Constructeurs déclarés retenus par le filtre, hors constructeurs synthétiques
	 */
	public static List<ConstructorInfoData> getClassConstructorsList(Class<?> classe, ModifiersFilter filter, boolean includeParents) {
		// Les constructeurs ne s'héritent pas : includeParents ne change rien.
		List<ConstructorInfoData> list = new ArrayList<>();
		for (Constructor<?> constructor : classe.getDeclaredConstructors())
			if (!constructor.isSynthetic() && (filter == null || filter.accept(constructor.getModifiers())))
				list.add(new ConstructorInfoData(constructor));
		return list;
	}

	/**
	 * @param classe         Classe
	 * @param filter         Filtre des modificateurs (null = tous)
	 * @param includeParents Inclure les méthodes des classes parentes jusqu'à java.lang.Object exclu
	 * @return Méthodes retenues par le filtre, hors méthodes synthétiques et ponts ; une méthode
	 *         parente redéfinie n'est pas reprise
	 */
	public static List<MethodInfoData> getClassMethodsList(Class<?> classe, ModifiersFilter filter, boolean includeParents) {
		List<MethodInfoData> list = new ArrayList<>();
		Set<String> keys = new HashSet<>();
		Class<?> current = classe;
		do {
			for (Method method : current.getDeclaredMethods()) {
				if (method.isSynthetic() || method.isBridge() || (filter != null && !filter.accept(method.getModifiers())))
					continue;
				if (keys.add(method.getName() + Arrays.toString(method.getParameterTypes())))
					list.add(new MethodInfoData(method));
			}
			current = current.getSuperclass();
		} while (includeParents && current != null && !Object.class.equals(current));
		return list;
	}

	/**
	 * @param classe Classe de l'énumération
	 * @return Constantes de l'énumération
	 * @throws Exception La classe n'est pas une énumération
	 */
	public static List<Enum<?>> getEnumClassValuesList(Class<?> classe) throws Exception {
		if (!classe.isEnum())
			throw new Exception(classe.getName() + " is not an enum");
		List<Enum<?>> list = new ArrayList<>();
		for (Object value : classe.getEnumConstants())
			list.add((Enum<?>) value);
		return list;
	}

	/**
	 * Trie la liste sur place selon la signature.
	 */
	public static void sortConstructorsListBySignature(List<ConstructorInfoData> list) {
		list.sort(Comparator.comparing(ConstructorInfoData::getSignature));
	}

	/**
	 * Trie la liste sur place (tri stable) : selon comparator s'il est spécifié, puis les
	 * constructeurs acceptés par filter (s'il est spécifié) en premier, puis selon la signature.
	 */
	public static void sortConstructorsListBySignature(List<ConstructorInfoData> list, ModifiersFilter filter, Comparator<ConstructorInfoData> comparator) {
		Comparator<ConstructorInfoData> order = (comparator != null) ? comparator : (c1, c2) -> 0;
		if (filter != null)
			order = order.thenComparingInt(c -> filter.accept(c.getConstructor().getModifiers()) ? 0 : 1);
		list.sort(order.thenComparing(ConstructorInfoData::getSignature));
	}

	/**
	 * Trie la liste sur place (tri stable) : selon comparator s'il est spécifié, puis les méthodes
	 * acceptées par filter (s'il est spécifié) en premier, puis selon le nom et la signature.
	 */
	public static void sortMethodsListByName(List<MethodInfoData> list, ModifiersFilter filter, Comparator<MethodInfoData> comparator) {
		Comparator<MethodInfoData> order = (comparator != null) ? comparator : (m1, m2) -> 0;
		if (filter != null)
			order = order.thenComparingInt(m -> filter.accept(m.getMethod().getModifiers()) ? 0 : 1);
		list.sort(order.thenComparing(MethodInfoData::getName).thenComparing(MethodInfoData::getSignature));
	}
}
