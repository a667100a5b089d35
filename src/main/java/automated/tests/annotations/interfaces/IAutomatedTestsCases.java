package automated.tests.annotations.interfaces;

import automated.tests.annotations.data.AutomatedTestsCaseData;

import java.util.List;

/**
 * Interface spécifiant que la classe implémentant cette interface peut fournir une liste de
 * cas de test pour une méthode de classe de test donnée.<br>
 * A utiliser lorsque l'ensemble des cas de test ne peuvent pas être lus depuis le stockage
 * des données par défaut. Lors de la déclaration de la classe de test, tous les tests utilisent 
 * les cas de tests se trouvant dans le fichier JSON du stockage des données correspondant au chemin de la classe. 
 * Lorsqu'il y a besoin de spécifier qu'un test doit appliquer une liste de cas de test différent, 
 * alors la fonction "getConstructorValues" ou "getMethodValues" est appelée.<br>
 * <p>
 * Grâce à l'utilisation de la classe {@link JavaCodeReader}, il est fortement 
 * recommandé de spécifier la même implémentation pour tous les cas de test utilisant une même 
 * classe de "TestCases" de façon à obtenir des signatures de test identiques 
 * entre les classes de test spécifiées en tant que {@link automated.tests.annotations.StrictAutomatedTestsCases}.<br>
 * La même implémentation sera appelée pour une méthode de test si une classe identique est trouvée, peu importe la méthode 
 * de test appelée de la classe de test, il y aura toujours une relation unique de reliée qui sera fournie.
 * </p>
 * <p>
 * Les cas de test créés sont stockés à partir du répertoire passé en annotation {@link automated.tests.annotations.StrictAutomatedTestsCases}.
 * </p>
 * <p>
 * Une implémentation par défaut de l'annotation est conçue dans le cas où aucune implémentation n'aurait été trouvée
 * mais qu'une classe test est explicitement demandée ({@link JavaCodeReader} par exemple) pour créer les cas de test, il faudra <b>obligatoirement</b> vérifier
 * que la valeur retournée n'est pas nulle.
 * </p>
 * <p>
 * Notes : le fait d'implémenter l'annotation entraine que celle-ci n'est pas à prendre en compte pour le calcul de couverture
 * de code ({@link JavaCodeReader} notamment). Si l'annotation {@link automated.tests.annotations.StrictAutomatedTestsCases} est associée à la classe,
 * il n'y aura pas de lien unique entre le type passé en paramètre dans la méthode d'exécution et la classe.<br>
 * De plus, si la classe implémente l'annotation et est liée à une classe par le biais d'un {@link automated.tests.annotations.StrictAutomatedTestsCases},
 * l'implémentation par défaut sera utilisée lors du lancement des tests unitaires et non pas l'implémentation courante se trouvant dans {@link #getConstructorValues(Class, String)}
 * ou {@link #getMethodValues(Class, String)}.
 * </p>
*
 * <p>
 * Cet interface peut être utilisée pour appliquer plusieurs retours. Par exemple sur un retour booléen sur une méthode isValid,
 * il est possible à cette méthode de pouvoir retourner un booléen à vrai ou à faux pour pouvoir tester tous les cas.
 * </p>
 *
 * <p>Note : Une classe ayant la même structure sera à fournir pour les fichiers JSON, en précisant un lot de fonctions pour
 * une signature donnée. Il sera ensuite possible pour l'implémentation par défaut de choisir une signature de cas de test se
 * trouvant dans le même nom que la valeur {@link StrictAutomatedTestsCases#name()}.
 * Celle-ci s'associera alors à la classe pour spécifier quels sont les cas de test à utiliser.
 * </p>
 *
 * @see StrictAutomatedTestsCases
 */
public interface IAutomatedTestsCases {
	/**
	 * Appelée lorsqu'un constructeur de la classe implémentant l'interface souhaite fournir 
	 * une liste de cas de test. Si la classe implémentant l'interface ne
	 * peut être corrélée à aucune classe valide, car elle a posé un problème
	 * lors des tests ou parce que les tests unitaires ont indiqué qu'elle déclenchait
	 * trop d'erreurs, null peut être retourné.
	 * @param testClass Classe de test correspondante de la méthode et de cette classe.
	 * @param constructorSignature Signature du constructeur.
	 * @return Liste des cas de test, ou null si en échec ou si non trouvé.
	 */
	List<AutomatedTestsCaseData> getConstructorValues(Class<?> testClass, String constructorSignature);

	/**
	 * Appelée lorsqu'une méthode de la classe implémentant l'interface souhaite fournir 
	 * une liste de cas de test. Si la classe implémentant l'interface ne
	 * peut être corrélée à aucune classe valide, car elle a posé un problème
	 * lors des tests ou parce que les tests unitaires ont indiqué qu'elle déclenchait
	 * trop d'erreurs, null peut être retourné.
	 * @param testClass Classe de test correspondante de la méthode et de cette classe.
	 * @param methodSignature Signature de la méthode.
	 * @return Liste des cas de test ou null si une erreur.
	 */
	List<AutomatedTestsCaseData> getMethodValues(Class<?> testClass, String methodSignature);
}
