package automated.tests.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Permet de fournir une liste de classes à évaluer dans un calcul de couverture de code.
 * Une classe d'implémentation de l'interface {@link automated.tests.annotations.interfaces.ICoverageTestsCases}
 * est alors attendue pour exécuter des traitements
 * qui seront associés au calcul de couverture de code, comme par exemple des createurs
 * de base de données, création de classes de test, ...
 * Applicable aux classes.
 * 
 * @see automated.tests.annotations.interfaces.ICoverageTestsCases
 */
@Repeatable(CoverageTestsCases.List.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface CoverageTestsCases {

    /**
     * Classes à prendre en compte dans un calcul de couverture de code. <br>
     * Plusieurs classes peuvent être passées en paramètre, par exemple lorsqu'il
     * est découpé en "TestCase" et "TestInfo".
     * @return Classes à prendre en compte dans le calcul de couverture de code.
     */
    Class<?>[] value();

	/**
	 * Liste des éléments "CoverageTestsCases" à prendre en compte.
	 * Ces éléments sont gérés automatiquement par le compilateur et ne doivent
	 * pas être indiqués explicitement.
	 */
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.TYPE})
    @interface List {
		/**
		 * Elements "CoverageTestsCases" gérés par le compilateur.
		 * @return Elements "CoverageTestsCases".
		 */
        CoverageTestsCases[] value();
    }

}
