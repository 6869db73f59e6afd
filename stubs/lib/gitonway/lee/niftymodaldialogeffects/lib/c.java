// Stand-in for NiftyDialogEffects' Effectstype under its ProGuard name; the plain dialog shows no effect.
package lib.gitonway.lee.niftymodaldialogeffects.lib;

public enum c {
	Fadein
}
