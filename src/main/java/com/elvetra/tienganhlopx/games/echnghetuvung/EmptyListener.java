/*
 * StartListener whose onStart body is empty, so passing it makes the start callback do nothing.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung;

import com.elvetra.tienganhlopx.games.beca.callbacks.StartListener;

class EmptyListener implements StartListener {
    final GameEchNgheTuVungActivity activity;
    
    EmptyListener(GameEchNgheTuVungActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onStart() {}
}
