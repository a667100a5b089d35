package automated.tests.helpers.abstractions;

import automated.tests.helpers.types.FilesCharsetsTypes;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Modèle lu depuis un flux, dont chaque balise est remplacée par sa valeur du dictionnaire des
 * balises.
 */
public class TemplateProducer extends TemplateProducerBase {

	private final List<String> templateLines;
	private final Map<String, String> tagsDictionary;

	/**
	 * @param template Flux du modèle, par exemple une ressource
	 * @param charset  Jeu de caractères du modèle
	 * @throws Exception Exception possible, dont un modèle introuvable
	 */
	public TemplateProducer(InputStream template, FilesCharsetsTypes charset) throws Exception {
		super();
		if (template == null)
			throw new Exception(new StringBuilder("Modèle introuvable / Template not found: ").append(getClass().getName()).toString());
		this.templateLines = new ArrayList<>();
		this.tagsDictionary = new HashMap<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(template, charset.getCharset()))) {
			String line;
			while ((line = reader.readLine()) != null)
				this.templateLines.add(line);
		}
	}

	/**
	 * Permet de produire le modèle avec les valeurs du dictionnaire des balises
	 *
	 * @return Lignes produites
	 * @throws Exception Exception possible, dont une balise inconnue
	 */
	public List<String> produce() throws Exception {
		return produce(templateLines);
	}

	@Override
	protected String beforeProduceLine(String line) throws Exception {
		return line;
	}

	@Override
	protected String afterProduceLine(String line) throws Exception {
		return line;
	}

	@Override
	protected String onTag(String tag) throws Exception {
		if (!tagsDictionary.containsKey(tag))
			throw new Exception(new StringBuilder("Balise inconnue / Unknown tag: ").append(tag).toString());
		return tagsDictionary.get(tag);
	}

	@Override
	protected List<String> beforeProduce() throws Exception {
		return new ArrayList<>();
	}

	@Override
	protected List<String> afterProduce() throws Exception {
		return new ArrayList<>();
	}

	public Map<String, String> getTagsDictionary() {
		return tagsDictionary;
	}

}
