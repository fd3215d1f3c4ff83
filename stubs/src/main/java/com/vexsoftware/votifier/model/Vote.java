// Stand-in for Votifier's com.vexsoftware.votifier.model.Vote (stubs/, see README): who voted.
package com.vexsoftware.votifier.model;

public class Vote {
	private final String username;

	public Vote(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}
}
