/*
 * Parses an HTML string into a Jsoup Document, with no base URI for resolving relative links.
 */
package util;

import org.jsoup.nodes.Document;

import org.jsoup.Jsoup;

public abstract class StringParser {

  public static Document parse(String input) {
    return Jsoup.parse(input, "");
  }
}
