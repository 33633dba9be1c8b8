/*
 * Empty class: Hilt reads its name and annotations, not its body.
 */
package com.dallerix.app.core;

public final class MyApp_ComponentTreeDeps {
}
