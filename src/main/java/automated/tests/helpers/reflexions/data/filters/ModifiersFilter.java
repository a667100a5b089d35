package automated.tests.helpers.reflexions.data.filters;

/**
 * Filtre des membres d'une classe selon leurs modificateurs (voir java.lang.reflect.Modifier).
 */
@FunctionalInterface
public interface ModifiersFilter {

	/**
	 * @param modifiers Modificateurs du membre
	 * @return true si le membre est retenu, sinon false
	 */
	boolean accept(int modifiers);

}
