package unnamed;

/**
 * One account of a service_login request: service name, id and up to two credentials.
 */
final class LoginEntry {
	private final String service;
	private final String id;
	private final String cred1;
	private final String cred2;

	LoginEntry(ServiceLoginRequest request, String service, String id, String cred1, String cred2) {
		this.service = service;
		this.id = id;
		this.cred1 = cred1;
		this.cred2 = cred2;
	}

	final String getService() {
		return this.service;
	}

	final String getId() {
		return this.id;
	}

	final String getCred1() {
		return this.cred1;
	}

	final String getCred2() {
		return this.cred2;
	}
}
