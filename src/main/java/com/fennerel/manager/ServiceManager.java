package com.fennerel.manager;

/**
 * Holds one lazily created instance, returned by getInstance; the class has no other state.
 */
public class ServiceManager {
	
	private static ServiceManager INSTANCE = null;
	
	public static ServiceManager getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new ServiceManager();
		}
		
		return INSTANCE;
	}

}
