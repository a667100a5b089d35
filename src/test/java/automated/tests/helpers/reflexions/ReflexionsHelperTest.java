/*
 * Checks how ReflexionsHelper collects a class's methods and constructors by reflection, filters
 * them by modifiers and sorts them. Base and Child provide known cases: an inherited method, an
 * override, static methods and private members. names prints each method as DeclaringClass.name,
 * so inherited entries can be told apart, and signatures gives the constructor signatures.
 */
package automated.tests.helpers.reflexions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import automated.tests.helpers.reflexions.data.ConstructorInfoData;
import automated.tests.helpers.reflexions.data.MethodInfoData;
import automated.tests.helpers.reflexions.data.filters.ModifiersFilter;

import java.lang.annotation.ElementType;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;

class ReflexionsHelperTest {

	/**
	 * Supplies a method that is only inherited (a), one that Child overrides (shared) and a static
	 * one (s).
	 */
	static class Base {
		public void a() { }

		public void shared() { }

		public static void s() { }
	}

	/**
	 * Three constructors, one of them private, together with an override, an own method, a static
	 * one and a private one.
	 */
	static class Child extends Base {
		public Child() { }

		public Child(int size) { }

		private Child(boolean flag) { }

		@Override
		public void shared() { }

		public void b() { }

		public static void z() { }

		private void hidden() { }
	}

	/**
	 * ModifiersFilter takes the int modifier flags from reflection.
	 */
	private static final ModifiersFilter PUBLIC = Modifier::isPublic;
	private static final ModifiersFilter NOT_STATIC = modifiers -> !Modifier.isStatic(modifiers);

	private static List<String> names(List<MethodInfoData> list) {
		List<String> names = new ArrayList<>();
		for (MethodInfoData method : list)
			names.add(method.getMethod().getDeclaringClass().getSimpleName() + "." + method.getName());
		return names;
	}

	private static List<String> signatures(List<ConstructorInfoData> list) {
		List<String> signatures = new ArrayList<>();
		for (ConstructorInfoData constructor : list)
			signatures.add(constructor.getSignature());
		return signatures;
	}

	@Test
	void inheritedMethodsStopBeforeObjectAndSkipOverridden() {
		// Inherited members are included: a and s appear from Base, shared appears only once from
		// Child, and no Object method such as toString shows up.
		List<MethodInfoData> list = ReflexionsHelper.getClassMethodsList(Child.class, PUBLIC, true);
		ReflexionsHelper.sortMethodsListByName(list, null, null);
		assertEquals(List.of("Base.a", "Child.b", "Base.s", "Child.shared", "Child.z"), names(list));
		// A null filter keeps every modifier, and false keeps only Child's own methods, so the
		// private hidden method appears.
		list = ReflexionsHelper.getClassMethodsList(Child.class, null, false);
		ReflexionsHelper.sortMethodsListByName(list, null, null);
		assertEquals(List.of("Child.b", "Child.hidden", "Child.shared", "Child.z"), names(list));
	}

	@Test
	void methodsSortByComparatorThenFilterThenName() {
		List<MethodInfoData> list = ReflexionsHelper.getClassMethodsList(Child.class, PUBLIC, true);
		// Members that pass the filter come first, sorted by name (a, b, shared), then the rest,
		// sorted by name (s, z).
		ReflexionsHelper.sortMethodsListByName(list, NOT_STATIC, null);
		assertEquals(List.of("Base.a", "Child.b", "Child.shared", "Base.s", "Child.z"), names(list));
		Comparator<MethodInfoData> zFirst = Comparator.comparingInt(method -> method.getName().equals("z") ? 0 : 1);
		// The comparator is applied before the filter: z scores 0 and every other method 1, so
		// static z leads and the rest keep the filter-then-name order.
		ReflexionsHelper.sortMethodsListByName(list, NOT_STATIC, zFirst);
		assertEquals(List.of("Child.z", "Base.a", "Child.b", "Child.shared", "Base.s"), names(list));
	}

	@Test
	void constructorsSortBySignature() {
		// The signatures sort as strings, and "Child()" comes before "Child(boolean)", which comes
		// before "Child(int)".
		List<ConstructorInfoData> list = ReflexionsHelper.getClassConstructorsList(Child.class, null, false);
		ReflexionsHelper.sortConstructorsListBySignature(list);
		assertEquals(List.of("Child()", "Child(boolean)", "Child(int)"), signatures(list));
		// Public constructors come first; the private Child(boolean) moves last.
		ReflexionsHelper.sortConstructorsListBySignature(list, PUBLIC, null);
		assertEquals(List.of("Child()", "Child(int)", "Child(boolean)"), signatures(list));
		// The no-argument constructor scores 1 and goes last; the other two fall back to signature
		// order.
		ReflexionsHelper.sortConstructorsListBySignature(list, null,
				Comparator.comparingInt(constructor -> constructor.getParametersList().isEmpty() ? 1 : 0));
		assertEquals(List.of("Child(boolean)", "Child(int)", "Child()"), signatures(list));
		assertEquals(2, ReflexionsHelper.getClassConstructorsList(Child.class, PUBLIC, false).size());
	}

	@Test
	void enumValues() throws Exception {
		// Values come in declaration order, and a class that is not an enum throws.
		assertEquals(List.of(ElementType.values()), ReflexionsHelper.getEnumClassValuesList(ElementType.class));
		assertThrows(Exception.class, () -> ReflexionsHelper.getEnumClassValuesList(Child.class));
	}
}
