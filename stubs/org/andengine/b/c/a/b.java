// Stands in for AndEngine's engine.options.resolutionpolicy.FillResolutionPolicy: the view fills the window.
package org.andengine.b.c.a;

public class b {
}
