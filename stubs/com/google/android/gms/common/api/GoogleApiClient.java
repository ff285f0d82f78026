// Stand-in for Play services' API client: connect() signs the local player in at once.
package com.google.android.gms.common.api;

import android.os.Bundle;

import com.google.android.gms.games.Player;

import java.util.UUID;

public final class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	private static final String LOCAL_PLAYER_ID = UUID.randomUUID().toString();
	private final ConnectionCallbacks callbacks;
	private Player player;

	public GoogleApiClient(ConnectionCallbacks callbacks) { this.callbacks = callbacks; }

	public void connect() {
		player = () -> LOCAL_PLAYER_ID;
		// This stub connects and calls onConnected at once, whereas Play services connects
		// asynchronously.
		callbacks.onConnected(null);
	}

	public void disconnect() { player = null; }
	public boolean isConnected() { return player != null; }
	public Player getCurrentPlayer() { return player; }
}
