/*
 * Checks BasicsHelper's splitting of delimited rows, its case-insensitive prefix test and its list
 * builder.
 */
package automated.tests.helpers.base;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class BasicsHelperTest {

	@Test
	void parseRowKeepsEmptyFieldsAndQuotes() {
		// Empty fields are kept at either end: "a,," gives three fields. Quotes stay part of the
		// field, and null gives an empty list.
		assertEquals(List.of("", "d", "c.e"), BasicsHelper.parseRowAsList(",d,c.e", ','));
		assertEquals(List.of("a", "", ""), BasicsHelper.parseRowAsList("a,,", ','));
		assertEquals(List.of("\"project\"", "x"), BasicsHelper.parseRowAsList("\"project\";x", ';'));
		assertEquals(List.of(), BasicsHelper.parseRowAsList(null, ','));
		assertArrayEquals(new String[] { "x", "", "y" }, BasicsHelper.parseRowAsArray("x;;y", ';'));
		// An empty row gives zero fields, not one empty field.
		assertArrayEquals(new String[0], BasicsHelper.parseRowAsArray("", ';'));
	}

	@Test
	void startsWithIgnoreCaseTakesValueThenPrefix() {
		// The value comes first and the prefix second, so swapping them in the next line fails. A
		// null value gives false.
		assertTrue(BasicsHelper.startsWithIgnoreCase("BIN_x", "bin_"));
		assertFalse(BasicsHelper.startsWithIgnoreCase("bin_", "BIN_x"));
		assertFalse(BasicsHelper.startsWithIgnoreCase(null, "bin_"));
	}

	@Test
	void asListIsMutable() {
		// The returned list accepts add, unlike the fixed-size list from Arrays.asList.
		List<String> list = BasicsHelper.asList("a");
		list.add("b");
		assertEquals(List.of("a", "b"), list);
	}

}
