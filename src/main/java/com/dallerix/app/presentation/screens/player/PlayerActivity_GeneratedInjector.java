/*
 * Declares the method a component implements to inject PlayerActivity's members.
 */
package com.dallerix.app.presentation.screens.player;

public interface PlayerActivity_GeneratedInjector {
  void injectPlayerActivity(PlayerActivity playerActivity);
}
