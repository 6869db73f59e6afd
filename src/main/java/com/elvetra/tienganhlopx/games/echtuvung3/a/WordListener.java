/*
 * Callback that HintPanel invokes when its quit button is touched.
 */
package com.elvetra.tienganhlopx.games.echtuvung3.a;

public interface WordListener {
  public void invoke();
}
