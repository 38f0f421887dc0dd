package com.fenvetra.ee.util.xml;

/**
 * Escapes text for inclusion in a markup document.
 */
public enum EscapeUtility {

	/**
	 * Escapes the five XML special characters {@code & < > " '} so that the text can be used as
	 * element content or attribute value.
	 */
	XML {
		@Override
		public String escape(String text) {
			if (text == null) {
				return null;
			}
			EscapeUtilityWriter writer = null;
			for (int i = 0; i < text.length(); i++) {
				final char c = text.charAt(i);
				final String replacement;
				switch (c) {
				case '&':
					replacement = "&amp;";
					break;
				case '<':
					replacement = "&lt;";
					break;
				case '>':
					replacement = "&gt;";
					break;
				case '"':
					replacement = "&quot;";
					break;
				case '\'':
					replacement = "&apos;";
					break;
				default:
					replacement = null;
				}
				if (replacement != null && writer == null) {
					writer = new EscapeUtilityWriter(text.length() + 16);
					writer.write(text, 0, i);
				}
				if (writer != null) {
					if (replacement != null) {
						writer.write(replacement);
					} else {
						writer.write(c);
					}
				}
			}
			return writer == null ? text : writer.toString();
		}
	};

	public abstract String escape(String text);
}
