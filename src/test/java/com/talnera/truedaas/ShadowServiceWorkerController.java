/*
 * Host stand-in, for the tests only: Robolectric has no WebView provider, so the platform's
 * ServiceWorkerController.getInstance() throws UnsupportedOperationException when Cordova's
 * SystemWebViewClient asks for it. This shadow hands out one controller that takes Cordova's
 * service worker client and serves no service workers.
 */
package com.talnera.truedaas;

import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ServiceWorkerController.class)
public class ShadowServiceWorkerController
{
	/**
	 * Every getInstance call gets this one shared instance.
	 */
	private static final ServiceWorkerController CONTROLLER = new ServiceWorkerController() {
		@Override
		public ServiceWorkerWebSettings getServiceWorkerWebSettings() {
			// Callers asking for settings get null rather than a settings object.
			return null;
		}

		// The client is dropped and never stored or called.
		@Override
		public void setServiceWorkerClient(ServiceWorkerClient client) {
		}
	};

	@Implementation
	protected static ServiceWorkerController getInstance() {
		return CONTROLLER;
	}
}
