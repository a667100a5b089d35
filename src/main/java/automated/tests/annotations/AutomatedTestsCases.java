package automated.tests.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Permet de fournir une liste de données de tests 
 * à une méthode de test ajoutée à l'aide de {@link StrictAutomatedTests}
 * de manière similaire à l'annotation {@link org.junit.jupiter.params.provider.ArgumentsSource} de JUnit 5. <br>
 * Cette classe retourne une liste de données {@link automated.tests.annotations.data.AutomatedTestsCaseData} à
 * chaque appel de la méthode {@link automated.tests.annotations.interfaces.IAutomatedTestsCases#getConstructorValues(Class, String)} 
 * ou {@link automated.tests.annotations.interfaces.IAutomatedTestsCases#getMethodValues(Class, String)}. <br> 
 * Applicable aux constructeurs et aux méthodes.
 * @see automated.tests.annotations.data.AutomatedTestsCaseData
 * @see automated.tests.annotations.interfaces.IAutomatedTestsCases
 * @see StrictAutomatedTests
 */
@Repeatable(AutomatedTestsCases.List.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface AutomatedTestsCases {

    /**
     * Classe statique de type {@link automated.tests.annotations.interfaces.IAutomatedTestsCases}
     * fournissant les données de la méthode  pour le test.
	 * @return Classe implémentant {@link automated.tests.annotations.interfaces.IAutomatedTestsCases}
     * @see automated.tests.annotations.interfaces.IAutomatedTestsCases
	 */
    Class<?> value();

    /**
	 * Nom associé au lot de test, si précisé sera le même nom que le répertoire de sauvegarde générée par les cas de test. <br>
	 * Peut être utilisé dans le cas spécifique d'une méthode testée plus 
	 * d'une fois pour générer les nouveaux cas de test.
	 * @return Nom du lot de cas de test associé.
     * @see automated.tests.annotations.interfaces.IAutomatedTestsCases
	 * @see StrictAutomatedTests#filenames()
	 */
    String name() default "";

	/**
	 * Liste des éléments "AutomatedTestsCases" à prendre en compte.
	 * Ces éléments sont gérés automatiquement par le compilateur et ne doivent
	 * pas être indiqués explicitement.
	 */
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface List {
		/**
		 * Elements "AutomatedTestsCases" gérés par le compilateur.
		 * @return Elements "AutomatedTestsCases".
		 */
        AutomatedTestsCases[] value();
    }

}
