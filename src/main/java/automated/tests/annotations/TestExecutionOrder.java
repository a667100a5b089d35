package automated.tests.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Permet d'indiquer l'ordre d'exécuetion d'une méthode.
 * Les méthodes sont ordonnées selon {@link #value()} par ordre croissant,
 * les méthodes portant le même ordre sont exécutées dans l'ordre de lecture 
 * dans le code.<br>
 * S'applique aux méthodes et aux constructeurs de la classe, à noter que les méthodes
 * des classes parents comptabilisées seront mixées dans la logique d'exécution et
 * non séparées de façon à ce que les méthodes indiquées comme premiers ou derniers soient
 * effectivement celles là. De plus, les constructeurs seront toujours appelés avant <b>toutes</b>
 * les méthodes.<br>
 * Les objets partagés seront toujours créé avant d'exécuter les premiers tests et détruits après
 * d'avoir exécuté tous les tests.
 * @see automated.tests.annotations.SharedTestInfoObjects
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
	// Not repeatable, so each method or constructor holds one order. value defaults to 0, and
	// lower numbers run first; first and last default to false and take precedence over value.
	ElementType.METHOD,
	ElementType.CONSTRUCTOR
})
public @interface TestExecutionOrder {
	/**
	 * Priorité à utiliser, plus le nombre est petit plus la priorité est forte.
	 * Doit être indiqué dans tous les cas où la méthode est réutilisée par une
	 * autre méthode pour éviter la dépendance circulaire.
	 * @return Priorité à utiliser pour l'exécution.
	 */
	int value() default 0;
	/**
	 * Exécut en premier le test, la méthode comptabilisera early, même si une
	 * méthode de la classe mère persiste avec une priorité supérieur ou négative.
	 * @return true pour exécuter le premier.
	 * @see automated.tests.annotations.TestExecutionOrder#last()
	 */
	boolean first() default false;
	/**
	 * Exécute en dernier le test, la méthode comptabilisera at the end, même si
	 * une méthode de la classe mère persite avec des priorités inférieur.
	 * @return true pour exécuter en dernier, sinon false.
	 * @see automated.tests.annotations.TestExecutionOrder#first()
	 */
	boolean last() default false;
}
