package automated.tests.helpers.reflexions.data;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Description d'un type : le type élémentaire (classe, variable de type ou joker), ses arguments
 * génériques et son nombre de dimensions de tableau. Pour un tableau, les prédicats et
 * getClassData() décrivent le type élémentaire (int[] est primitif).
 */
public class TypeInfoData {

	private static final Map<String, Class<?>> PRIMITIVES = Map.of("boolean", boolean.class, "byte", byte.class,
			"char", char.class, "short", short.class, "int", int.class, "long", long.class, "float", float.class,
			"double", double.class, "void", void.class);

	private static final Map<Class<?>, Class<?>> WRAPPERS = Map.of(Boolean.class, boolean.class,
			Character.class, char.class, Byte.class, byte.class, Short.class, short.class, Integer.class, int.class,
			Long.class, long.class, Float.class, float.class, Double.class, double.class);

	private static final Map<Class<?>, String> DEFAULT_SIMPLE_VALUES = Map.of(boolean.class, "false",
			char.class, "(char) 97", byte.class, "(byte) 0", short.class, "(short) 0", int.class, "0",
			long.class, "0L", float.class, "0.0f", double.class, "0.0");

	// Classe élémentaire ; pour une variable de type ou un joker, l'effacement de sa borne
	private final Class<?> classData;
	private final int arrayDimensions;
	private final List<TypeInfoData> genericTypesList;
	// Nom de la variable de type, null sinon
	private final String genericName;
	// Variable de type bornée par java.lang.Enum, ou le type par défaut qui la remplace
	private final boolean enumBound;
	private final boolean wildcard;
	// Joker "? super X" (sinon "? extends X" ou "?")
	private final boolean superBound;
	// Borne du joker, null pour "?"
	private final TypeInfoData wildcardBound;

	public TypeInfoData(Class<?> classe) {
		this(fromType(classe));
	}

	public TypeInfoData(Type type) {
		this(fromType(type));
	}

	/**
	 * @param typeName Nom du type, par exemple "int", "a.b.C[]" ou "java.util.Map<java.lang.String, java.lang.Integer>"
	 * @throws ClassNotFoundException Classe introuvable
	 */
	public TypeInfoData(String typeName) throws ClassNotFoundException {
		this(parse(typeName));
	}

	/**
	 * La classe avec ses paramètres de type comme variables de type (Foo&lt;T&gt;).
	 */
	protected TypeInfoData(Class<?> classe, TypeVariable<?>[] typeParameters) {
		this(classe, 0, fromTypes(typeParameters), null, false, false, false, null);
	}

	private TypeInfoData(TypeInfoData source) {
		this(source.classData, source.arrayDimensions, source.genericTypesList, source.genericName, source.enumBound,
				source.wildcard, source.superBound, source.wildcardBound);
	}

	private TypeInfoData(Class<?> classData, int arrayDimensions, List<TypeInfoData> genericTypesList,
			String genericName, boolean enumBound, boolean wildcard, boolean superBound, TypeInfoData wildcardBound) {
		this.classData = classData;
		this.arrayDimensions = arrayDimensions;
		this.genericTypesList = genericTypesList;
		this.genericName = genericName;
		this.enumBound = enumBound;
		this.wildcard = wildcard;
		this.superBound = superBound;
		this.wildcardBound = wildcardBound;
	}

	private static List<TypeInfoData> fromTypes(Type[] types) {
		List<TypeInfoData> list = new ArrayList<>();
		for (Type type : types)
			list.add(fromType(type));
		return list;
	}

	private static Class<?> getRawClass(Type type) {
		if (type instanceof Class)
			return (Class<?>) type;
		if (type instanceof ParameterizedType)
			return (Class<?>) ((ParameterizedType) type).getRawType();
		return Object.class;
	}

	private static TypeInfoData fromType(Type type) {
		int dimensions = 0;
		while (type instanceof GenericArrayType) {
			dimensions++;
			type = ((GenericArrayType) type).getGenericComponentType();
		}
		if (type instanceof Class) {
			Class<?> classe = (Class<?>) type;
			while (classe.isArray()) {
				dimensions++;
				classe = classe.getComponentType();
			}
			return new TypeInfoData(classe, dimensions, Collections.emptyList(), null, false, false, false, null);
		}
		if (type instanceof ParameterizedType)
			return new TypeInfoData(getRawClass(type), dimensions,
					fromTypes(((ParameterizedType) type).getActualTypeArguments()), null, false, false, false, null);
		if (type instanceof TypeVariable) {
			// Les bornes ne sont pas parcourues (E extends Enum<E> bouclerait) : seule leur classe brute est lue.
			Type[] bounds = ((TypeVariable<?>) type).getBounds();
			boolean enumBound = false;
			for (Type bound : bounds)
				enumBound |= Enum.class.equals(getRawClass(bound));
			return new TypeInfoData(getRawClass(bounds[0]), dimensions, Collections.emptyList(),
					((TypeVariable<?>) type).getName(), enumBound, false, false, null);
		}
		WildcardType wildcardType = (WildcardType) type;
		Type upperBound = wildcardType.getUpperBounds()[0];
		if (wildcardType.getLowerBounds().length > 0)
			return new TypeInfoData(Object.class, 0, Collections.emptyList(), null, false, true, true,
					fromType(wildcardType.getLowerBounds()[0]));
		return new TypeInfoData(getRawClass(upperBound), 0, Collections.emptyList(), null, false, true, false,
				Object.class.equals(upperBound) ? null : fromType(upperBound));
	}

	private static TypeInfoData parse(String typeName) throws ClassNotFoundException {
		String name = typeName.trim();
		if (name.startsWith("?")) {
			name = name.substring(1).trim();
			if (name.isEmpty())
				return new TypeInfoData(Object.class, 0, Collections.emptyList(), null, false, true, false, null);
			boolean superBound = name.startsWith("super");
			TypeInfoData bound = parse(name.substring(superBound ? "super".length() : "extends".length()));
			return new TypeInfoData(superBound ? Object.class : bound.classData, 0, Collections.emptyList(), null,
					false, true, superBound, bound);
		}
		int dimensions = 0;
		while (name.endsWith("[]")) {
			dimensions++;
			name = name.substring(0, name.length() - 2).trim();
		}
		List<TypeInfoData> genericTypesList = new ArrayList<>();
		int index = name.indexOf('<');
		if (index >= 0) {
			// Séparation des arguments sur les virgules de premier niveau
			String arguments = name.substring(index + 1, name.lastIndexOf('>'));
			int depth = 0;
			int start = 0;
			for (int i = 0; i < arguments.length(); i++) {
				char c = arguments.charAt(i);
				if (c == '<')
					depth++;
				else if (c == '>')
					depth--;
				else if (c == ',' && depth == 0) {
					genericTypesList.add(parse(arguments.substring(start, i)));
					start = i + 1;
				}
			}
			genericTypesList.add(parse(arguments.substring(start)));
			name = name.substring(0, index).trim();
		}
		return new TypeInfoData(loadClass(name), dimensions, genericTypesList, null, false, false, false, null);
	}

	/**
	 * Charge une classe par son nom canonique ou binaire : pour une classe imbriquée (a.B.C), les
	 * derniers '.' sont remplacés un à un par '$'.
	 */
	private static Class<?> loadClass(String name) throws ClassNotFoundException {
		if (PRIMITIVES.containsKey(name))
			return PRIMITIVES.get(name);
		String binaryName = name;
		ClassNotFoundException exception = null;
		while (true) {
			try {
				return forName(binaryName);
			} catch (ClassNotFoundException e) {
				if (exception == null)
					exception = e;
				int index = binaryName.lastIndexOf('.');
				if (index < 0)
					throw exception;
				binaryName = binaryName.substring(0, index) + '$' + binaryName.substring(index + 1);
			}
		}
	}

	private static Class<?> forName(String name) throws ClassNotFoundException {
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		if (classLoader != null) {
			try {
				return Class.forName(name, false, classLoader);
			} catch (ClassNotFoundException e) {
				// Repli sur le chargeur de cette classe
			}
		}
		return Class.forName(name, false, TypeInfoData.class.getClassLoader());
	}

	private static String getCanonicalName(Class<?> classe) {
		return classe.getCanonicalName() != null ? classe.getCanonicalName() : classe.getName();
	}

	// Classe élémentaire concrète, null pour une variable de type ou un joker
	private Class<?> getRawClass() {
		return (genericName == null && !wildcard) ? classData : null;
	}

	// Variable de type ou joker, éventuellement dans un argument générique
	private boolean isUnresolved() {
		if (isGenericType())
			return true;
		for (TypeInfoData genericType : genericTypesList)
			if (genericType.isUnresolved())
				return true;
		return false;
	}

	/**
	 * Copie de type simple avec arrayDimensions dimensions.
	 */
	private TypeInfoData withArrayDimensions(int arrayDimensions) {
		return new TypeInfoData(classData, arrayDimensions, genericTypesList, genericName, enumBound, wildcard,
				superBound, wildcardBound);
	}

	private String getTypeName(boolean simple, boolean withoutArrayDims, boolean raw,
			Map<String, TypeInfoData> genericTypes, TypeInfoData defaultType) {
		StringBuilder name = new StringBuilder();
		if (genericName != null) {
			if (defaultType == null) {
				name.append(genericName);
			} else {
				TypeInfoData type = genericTypes.get(genericName);
				name.append((type != null ? type : defaultType).getTypeName(simple));
			}
		} else if (wildcard) {
			name.append('?');
			if (wildcardBound != null)
				name.append(superBound ? " super " : " extends ")
						.append(wildcardBound.getTypeName(simple, false, false, genericTypes, defaultType));
		} else {
			name.append(simple ? classData.getSimpleName() : getCanonicalName(classData));
			if (!raw && !genericTypesList.isEmpty()) {
				name.append('<');
				for (int i = 0; i < genericTypesList.size(); i++) {
					if (i > 0)
						name.append(", ");
					name.append(genericTypesList.get(i).getTypeName(simple, false, false, genericTypes, defaultType));
				}
				name.append('>');
			}
		}
		if (!withoutArrayDims)
			name.append("[]".repeat(arrayDimensions));
		return name.toString();
	}

	/**
	 * @return Nom complet (canonique) avec les dimensions, par exemple "java.util.List&lt;java.lang.String&gt;[]"
	 */
	public String getTypeName() {
		return getTypeName(false);
	}

	public String getTypeName(boolean simple) {
		return getTypeName(simple, false, false);
	}

	public String getTypeName(boolean simple, boolean withoutArrayDims) {
		return getTypeName(simple, withoutArrayDims, false);
	}

	/**
	 * @param simple           Noms simples (List&lt;String&gt;) au lieu des noms canoniques
	 * @param withoutArrayDims Sans les dimensions de tableau
	 * @param raw              Sans les arguments génériques
	 * @return Nom du type
	 */
	public String getTypeName(boolean simple, boolean withoutArrayDims, boolean raw) {
		return getTypeName(simple, withoutArrayDims, raw, null, null);
	}

	/**
	 * @param genericTypes Types des variables de type selon leur nom
	 * @param defaultType  Type d'une variable de type absente de genericTypes
	 * @return Nom complet avec les variables de type remplacées
	 */
	public String getTypeName(Map<String, TypeInfoData> genericTypes, TypeInfoData defaultType) {
		return getTypeName(false, false, false, genericTypes, defaultType);
	}

	/**
	 * Copie où chaque variable de type et chaque joker sont remplacés par leur type dans
	 * genericTypes, sinon par defaultType ; les dimensions d'origine s'ajoutent à celles du type
	 * de remplacement.
	 */
	public TypeInfoData asSpecificTypeInfoData(Map<String, TypeInfoData> genericTypes, TypeInfoData defaultType) {
		if (genericName != null) {
			TypeInfoData type = genericTypes.get(genericName);
			if (type == null)
				// Le type par défaut d'une variable bornée par Enum reste un type "classe d'énumération"
				return new TypeInfoData(defaultType.classData, defaultType.arrayDimensions + arrayDimensions,
						defaultType.genericTypesList, null, enumBound, false, false, null);
			return type.withArrayDimensions(type.arrayDimensions + arrayDimensions);
		}
		if (wildcard)
			return wildcardBound != null ? wildcardBound.asSpecificTypeInfoData(genericTypes, defaultType)
					: defaultType.withArrayDimensions(defaultType.arrayDimensions);
		List<TypeInfoData> list = new ArrayList<>();
		for (TypeInfoData genericType : genericTypesList)
			list.add(genericType.asSpecificTypeInfoData(genericTypes, defaultType));
		return new TypeInfoData(classData, arrayDimensions, list, null, false, false, false, null);
	}

	public Class<?> getClassData() {
		return classData;
	}

	/**
	 * @param arrayClass true pour la classe du tableau (int[].class), false pour la classe élémentaire
	 * @return Classe
	 */
	public Class<?> getClassData(boolean arrayClass) {
		Class<?> classe = classData;
		if (arrayClass)
			for (int i = 0; i < arrayDimensions; i++)
				classe = classe.arrayType();
		return classe;
	}

	public String getClassName() {
		return getClassName(true);
	}

	/**
	 * @param simple true pour le nom simple, false pour le nom canonique
	 * @return Nom de la classe
	 */
	public String getClassName(boolean simple) {
		return simple ? classData.getSimpleName() : getCanonicalName(classData);
	}

	public String getPackageName() {
		return classData.getPackageName();
	}

	public boolean isPrimitive() {
		return getRawClass() != null && getRawClass().isPrimitive();
	}

	/**
	 * @return true pour une classe enveloppe d'un primitif (Integer, Character, Boolean...)
	 */
	public boolean hasPrimitiveAsClass() {
		return getRawClass() != null && WRAPPERS.containsKey(getRawClass());
	}

	public boolean isStringType() {
		return String.class.equals(getRawClass());
	}

	public boolean isObjectType() {
		return Object.class.equals(getRawClass());
	}

	public boolean isClassType() {
		return Class.class.equals(getRawClass());
	}

	/**
	 * @return true pour une énumération concrète
	 */
	public boolean isEnumType() {
		return getRawClass() != null && getRawClass().isEnum();
	}

	/**
	 * @return true pour java.lang.Enum, une variable de type bornée par Enum ou son type par défaut
	 */
	public boolean isEnumClassType() {
		return Enum.class.equals(getRawClass()) || enumBound;
	}

	/**
	 * @return true pour une variable de type ou un joker
	 */
	public boolean isGenericType() {
		return genericName != null || wildcard;
	}

	public boolean isListType() {
		return List.class.equals(getRawClass());
	}

	public boolean isListTypeGeneric() {
		return isListType() && getListType().isUnresolved();
	}

	public boolean isMapType() {
		return Map.class.equals(getRawClass());
	}

	public boolean isMapTypeGeneric() {
		return isMapType() && (getMapKeysType().isUnresolved() || getMapValuesType().isUnresolved());
	}

	/**
	 * @return true si le type accepte une chaîne (Serializable, CharSequence, Comparable...)
	 */
	public boolean isSerializableType() {
		return getRawClass() != null && getRawClass().isAssignableFrom(String.class);
	}

	public boolean isInterfaceType() {
		return getRawClass() != null && getRawClass().isInterface();
	}

	public boolean isArrayType() {
		return arrayDimensions > 0;
	}

	public int getArrayDimensions() {
		return arrayDimensions;
	}

	/**
	 * @return Type des éléments de la liste, Object pour une liste brute
	 */
	public TypeInfoData getListType() {
		return genericTypesList.isEmpty() ? new TypeInfoData(Object.class) : genericTypesList.get(0);
	}

	public TypeInfoData getMapKeysType() {
		return genericTypesList.size() < 2 ? new TypeInfoData(Object.class) : genericTypesList.get(0);
	}

	public TypeInfoData getMapValuesType() {
		return genericTypesList.size() < 2 ? new TypeInfoData(Object.class) : genericTypesList.get(1);
	}

	public List<Enum<?>> getEnumValuesList() {
		List<Enum<?>> list = new ArrayList<>();
		for (Object value : classData.getEnumConstants())
			list.add((Enum<?>) value);
		return list;
	}

	public boolean isInstance(Object object) {
		return getClassData(true).isInstance(object);
	}

	/**
	 * @return Valeur par défaut d'une valeur de test vide : "0" ou "false" pour un primitif, sinon "null"
	 */
	public String getDefaultValue() {
		if (isPrimitive())
			return boolean.class.equals(classData) ? "false" : "0";
		return "null";
	}

	/**
	 * @return Littéral de test d'un primitif ou de son enveloppe, valide en Java et en Groovy
	 */
	public String getDefaultSimpleValue() {
		Class<?> classe = hasPrimitiveAsClass() ? WRAPPERS.get(classData) : getRawClass();
		if (classe != null && DEFAULT_SIMPLE_VALUES.containsKey(classe))
			return DEFAULT_SIMPLE_VALUES.get(classe);
		return "null";
	}

	public boolean isImportRequired() {
		return !getImportRequiredAsStringList().isEmpty();
	}

	/**
	 * @return Noms binaires des classes à importer : la classe élémentaire et ses arguments génériques
	 */
	public List<String> getImportRequiredAsStringList() {
		List<String> list = new ArrayList<>();
		addImportRequired(list);
		return list;
	}

	private void addImportRequired(List<String> list) {
		if (wildcardBound != null)
			wildcardBound.addImportRequired(list);
		Class<?> classe = getRawClass();
		// Une classe du paquetage par défaut ne peut pas être importée
		if (classe != null && !classe.isPrimitive() && !classe.getPackageName().isEmpty()
				&& !list.contains(classe.getName()))
			list.add(classe.getName());
		for (TypeInfoData genericType : genericTypesList)
			genericType.addImportRequired(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || getClass() != obj.getClass())
			return false;
		TypeInfoData typeInfoData = (TypeInfoData) obj;
		return Objects.equals(classData, typeInfoData.classData) && arrayDimensions == typeInfoData.arrayDimensions
				&& Objects.equals(genericTypesList, typeInfoData.genericTypesList)
				&& Objects.equals(genericName, typeInfoData.genericName) && wildcard == typeInfoData.wildcard
				&& superBound == typeInfoData.superBound && Objects.equals(wildcardBound, typeInfoData.wildcardBound);
	}

	@Override
	public int hashCode() {
		return Objects.hash(classData, arrayDimensions, genericTypesList, genericName, wildcard, superBound,
				wildcardBound);
	}
}
