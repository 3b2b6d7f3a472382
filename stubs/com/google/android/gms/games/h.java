// Stand-in for the Play Games leaderboards client, with no games service: the best score of each
// leaderboard is kept in memory.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.e.g;

import java.util.HashMap;
import java.util.Map;

public class h {
	public static final Map<String, Long> scores = new HashMap<>();

	public void a(String leaderboardId, long score) {
		scores.merge(leaderboardId, score, Math::max);
	}

	public g<Intent> a() {
		return new g<>(new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS"), null);
	}
}
