package automated.tests.helpers.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Toutes les combinaisons (produit cartésien) de valeurs candidates, une liste de candidats par position.
 *
 * @param <T> Type des valeurs
 */
public class Iterations<T> {

	private final T[][] candidates;

	/**
	 * @param candidates Valeurs candidates de chaque position (les éléments null sont permis)
	 */
	public Iterations(T[][] candidates) {
		this.candidates = candidates;
	}

	/**
	 * Liste des combinaisons, la première position variant le plus lentement (ex.: {{a,b},{1,2}} donne [a,1], [a,2], [b,1], [b,2])
	 */
	public List<List<T>> getIterationsListe() {
		List<List<T>> iterationsList = new ArrayList<>();
		iterationsList.add(new ArrayList<>());
		for (T[] values : candidates) {
			List<List<T>> nextList = new ArrayList<>();
			for (List<T> iteration : iterationsList) {
				for (T value : values) {
					List<T> nextIteration = new ArrayList<>(iteration);
					nextIteration.add(value);
					nextList.add(nextIteration);
				}
			}
			iterationsList = nextList;
		}
		return iterationsList;
	}

}
