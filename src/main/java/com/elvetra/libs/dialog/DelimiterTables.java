package com.elvetra.libs.dialog;

/**
 * Characters that end a word (boundaryChars) and a sentence segment (delimiterChars) for the word
 * pickers in AppHelper.
 */
class DelimiterTables {
	static char[] boundaryChars = {' ', '\t', '\n', '.', ',', ';', ':', '!', '?', '"', '(', ')', '[', ']'};
	static char[] delimiterChars = {'\n', '.', ',', ';', ':', '!', '?'};
}
