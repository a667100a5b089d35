/*
 * Calculator keeps a fixed base and combines it with each argument; its annotations set the test
 * value 4 for every "divisor" parameter, add the test values 2 and -3 for add, and skip now.
 */
package demo;

import automated.tests.annotations.AutomatedTests;
import automated.tests.annotations.DefaultParameterTestValue;
import automated.tests.annotations.SkipTesting;

/**
 * Example class for the README: the annotations steer the values of the generated tests.
 */
@DefaultParameterTestValue(type = int.class, name = "divisor", value = "4")
public class Calculator {

	private final int base;

	public Calculator() {
		this(0);
	}

	public Calculator(int base) {
		this.base = base;
	}

	@AutomatedTests({ "2", "-3" })
	public int add(int value) {
		return base + value;
	}

	public int divide(int divisor) {
		// Integer division truncates toward zero, e.g. base 7 and divisor 4 give 1; a divisor of 0
		// throws ArithmeticException.
		return base / divisor;
	}

	public String describe(String name, boolean upper) {
		if (name == null)
			throw new IllegalArgumentException("name");
		return upper ? name.toUpperCase() : name;
	}

	@SkipTesting
	public long now() {
		return System.currentTimeMillis();
	}
}
