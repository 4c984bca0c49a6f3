// Stand-in for the ad service's ad item: its title.
package com.obnerel.android.core.models.advertisement.beans;

import java.io.Serializable;

public class ADInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String title;

	public ADInfo(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
