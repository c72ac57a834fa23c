package util;

import app.parsed.ParseResult;

import app.parser.TextParser;

public abstract class StringParser {

  public static ParseResult parse(String input) {
    return TextParser.parse(input, "");
  }
}
