package automated.tests.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Donne la classe de simulation (mock) des tests de la classe. Une classe implémentant
 * {@link automated.tests.annotations.interfaces.IMockTestsCases} avec un constructeur
 * public sans paramètre est attendue; son instance est disponible sous le nom "mock",
 * et une valeur de test commençant par "@Mock" y fait référence.
 *
 * @see automated.tests.annotations.interfaces.IMockTestsCases
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface MockTestsCases {
	/**
	 * Classe de simulation implémentant IMockTestsCases.
	 * @return Classe de simulation.
	 */
	Class<?> value();

	/**
	 * Détermine si les appels de simulation entourent chaque jeu de test (true) ou une seule
	 * fois chaque méthode de test (false).
	 * @return true pour un appel entre chaque test.
	 */
	boolean betweenEachTest() default false;
}
