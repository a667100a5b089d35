package automated.tests.helpers.abstractions;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Production de lignes à partir de lignes contenant des balises. Une balise est le texte placé
 * entre la balise de début et la balise de fin, "&lt;#" et "#&gt;" par défaut. Les balises peuvent
 * être imbriquées : la plus intérieure est remplacée en premier par onTag, et son remplacement
 * devient le contenu de la balise qui l'entoure.
 */
public abstract class TemplateProducerBase {

	private String startTag;
	private String endTag;

	protected TemplateProducerBase() {
		this.startTag = "<#";
		this.endTag = "#>";
	}

	/**
	 * Permet de modifier une ligne avant le remplacement de ses balises
	 *
	 * @param line Ligne
	 * @return Ligne modifiée
	 * @throws Exception Exception possible
	 */
	protected abstract String beforeProduceLine(String line) throws Exception;

	/**
	 * Permet de modifier une ligne après le remplacement de ses balises
	 *
	 * @param line Ligne
	 * @return Ligne modifiée
	 * @throws Exception Exception possible
	 */
	protected abstract String afterProduceLine(String line) throws Exception;

	/**
	 * Permet d'obtenir le remplacement d'une balise
	 *
	 * @param tag Texte entre les balises de début et de fin
	 * @return Texte de remplacement
	 * @throws Exception Exception possible
	 */
	protected abstract String onTag(String tag) throws Exception;

	/**
	 * @return Lignes produites avant les lignes traitées
	 * @throws Exception Exception possible
	 */
	protected abstract List<String> beforeProduce() throws Exception;

	/**
	 * @return Lignes produites après les lignes traitées
	 * @throws Exception Exception possible
	 */
	protected abstract List<String> afterProduce() throws Exception;

	/**
	 * Permet de produire les lignes en remplaçant leurs balises
	 *
	 * @param lines Lignes à traiter
	 * @return Lignes produites
	 * @throws Exception Exception possible, dont une balise non fermée
	 */
	public List<String> produce(List<String> lines) throws Exception {
		final List<String> producedLines = new ArrayList<>(beforeProduce());
		for (String line : lines)
			producedLines.add(afterProduceLine(produceLine(beforeProduceLine(line))));
		producedLines.addAll(afterProduce());
		return producedLines;
	}

	/**
	 * Permet de remplacer les balises d'une ligne, de la plus intérieure à la plus extérieure
	 *
	 * @param line Ligne
	 * @return Ligne sans balise
	 * @throws Exception Exception possible
	 */
	protected String produceLine(String line) throws Exception {
		final Deque<StringBuilder> stack = new ArrayDeque<>();
		StringBuilder current = new StringBuilder();
		int index = 0;
		while (index < line.length()) {
			if (line.startsWith(startTag, index)) {
				stack.push(current);
				current = new StringBuilder();
				index += startTag.length();
			} else if (!stack.isEmpty() && line.startsWith(endTag, index)) {
				final String value = onTag(current.toString());
				current = stack.pop().append(value);
				index += endTag.length();
			} else {
				current.append(line.charAt(index));
				index++;
			}
		}
		if (!stack.isEmpty())
			throw new Exception(new StringBuilder("Balise non fermée / Unclosed tag: ").append(line).toString());
		return current.toString();
	}

	public String getStartTag() {
		return startTag;
	}

	public void setStartTag(String startTag) {
		this.startTag = startTag;
	}

	public String getEndTag() {
		return endTag;
	}

	public void setEndTag(String endTag) {
		this.endTag = endTag;
	}

}
