/*
 * Checks that Iterations builds every combination that takes one value from each row.
 */
package automated.tests.helpers.base;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class IterationsTest {

	@Test
	void firstPositionVariesSlowestAndNullsAreKept() {
		// Two rows of two values give four lists. The first row's value changes slowest, and a
		// null entry is kept as a value.
		List<List<String>> list = new Iterations<>(new String[][] { { "a", "b" }, { "1", null } }).getIterationsListe();
		assertEquals(List.of(Arrays.asList("a", "1"), Arrays.asList("a", null), Arrays.asList("b", "1"), Arrays.asList("b", null)), list);
	}

}
