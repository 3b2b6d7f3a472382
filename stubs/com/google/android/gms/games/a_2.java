// Stand-in for the Play Games achievements client, with no games service: unlocked achievements
// are kept in memory.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.e.g;

import java.util.HashSet;
import java.util.Set;

public class a_2 {
	public static final Set<String> unlocked = new HashSet<>();

	public void a(String achievementId) {
		unlocked.add(achievementId);
	}

	public g<Intent> a() {
		return new g<>(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"), null);
	}
}
