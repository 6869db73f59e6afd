package com.elvetra.libs.dialog;

/**
 * Characters that end a word (boundaryChars) or a phrase (delimiterChars) when AppHelper picks
 * the word or phrase under a touch.
 */
class DelimiterTables {
	static char[] boundaryChars = {' ', '\t', '\n', '\r', '.', ',', ';', ':', '!', '?', '"', '(', ')', '[', ']', '/'};
	static char[] delimiterChars = {'\n', '\r', '.', ',', ';', ':', '!', '?', '"', '(', ')', '[', ']'};
}
