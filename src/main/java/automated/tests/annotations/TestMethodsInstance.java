package automated.tests.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Doit être utilisée pour une classe contenant des méthodes
 * de tests pour n'exécuter qu'une seule fois le constructeur par défaut, tout
 * en disponibilisant l'objet créé aux autres méthodes test.<br>
 * Note : n'est absolument pas géré lors du calcul de couverture, 
 * il s'agit généralement d'un objet partagé entre les classes qui seront 
 * utilisées pour calculer la couverture de code, elle devra donc être utilisée
 * manuellement pour être prise en compte ou alors manuellement appelée la classe 
 * pour chaque méthode de test pour être utilisée par un traitement "TestInfo".
 * <br>
 * Note : <b>comme un constructeur</b> appelé à une seule reprise, la classe implémentant
 * cette annotation doit impérativement avoir un constructeur par défaut pour être utilisée
 * lors de la création de l'instance automatique.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
	// Valid only on constructors; the class must also provide a default constructor so the shared
	// instance can be created once.
	ElementType.CONSTRUCTOR
	})
public @interface TestMethodsInstance {
}
