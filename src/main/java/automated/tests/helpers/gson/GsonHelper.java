package automated.tests.helpers.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Type;

/**
 * Conversion d'objets en JSON pour les méthodes toString().
 */
public class GsonHelper {

	/** Les classes, exceptions et objets de réflexion sont écrits sous forme de texte */
	private static final JsonSerializer<Object> AS_TEXT = (value, type, context) -> new JsonPrimitive((value instanceof Class) ? ((Class<?>) value).getName() : String.valueOf(value));

	private static final Gson GSON = new GsonBuilder()
			.registerTypeHierarchyAdapter(Type.class, AS_TEXT)
			.registerTypeHierarchyAdapter(Throwable.class, AS_TEXT)
			.registerTypeHierarchyAdapter(AnnotatedElement.class, AS_TEXT)
			.create();

	/**
	 * JSON de l'objet; ne lève jamais d'exception (en cas d'échec: nom de la classe + "@" + code de hachage d'identité)
	 */
	public static String toJson(Object value) {
		try {
			return GSON.toJson(value);
		} catch (RuntimeException | StackOverflowError e) {
			return value.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(value));
		}
	}

}
