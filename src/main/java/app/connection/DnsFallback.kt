/*
 * Resolves hostnames for OkHttp. It tries the default resolver first and, when useFallback is set,
 * then tries DNS-over-HTTPS against Google's public resolver, whose host is reached through fixed
 * bootstrap IP addresses. An UnknownHostException is rethrown when the fallback is off or has also
 * failed. Any other error is logged and returns an empty list. Each lookup records its outcome in
 * state.
 */
package app.connection

import java.net.InetAddress
import java.net.UnknownHostException
import logging2.Logger2
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps

internal class DnsFallback(
	private val useFallback: Boolean,
	private val defaultDns: Dns = Dns.SYSTEM,
	private val bootstrapClient: OkHttpClient = OkHttpClient.Builder().build(),
	private val fallbackDns: Dns =
		DnsOverHttps.Builder()
			.client(bootstrapClient)
			.url("https://dns.google/dns-query".toHttpUrl())
			.bootstrapDnsHosts(
				InetAddress.getByName("8.8.4.4"),
				InetAddress.getByName("8.8.8.8")
			)
			.build()
) : Dns {

	/**
	 * Overwritten by every lookup, so it reflects only the most recent call.
	 */
	private var _state: DnsState = DnsState.NEVER_TRIED
	val state: DnsState get() = _state

	/**
	 * Builds a new instance with the same flags and a client derived from the bootstrap client.
	 * Its state starts again at NEVER_TRIED, and fallbackDns takes its default, built on the new
	 * client.
	 */
	fun rebuild(): DnsFallback {
		return DnsFallback(
			useFallback = useFallback,
			defaultDns = defaultDns,
			bootstrapClient = bootstrapClient.newBuilder().build()
		)
	}

	@Throws(UnknownHostException::class)
	override fun lookup(hostname: String): List<InetAddress> {
		try {
			val result = defaultDns.lookup(hostname)
			_state = DnsState.SUCCEEDED_WITH_DEFAULT_DNS
			return result
		} catch (e: UnknownHostException) {
			if (!useFallback) {
				_state = DnsState.FAILED_AFTER_DEFAULT_DNS
				throw e
			}

			// Default Dns failed. Try fallback Dns.
			Logger2.warn("Failed to resolve $hostname using default DNS. Trying fallback DNS.")
			try {
				val result = fallbackDns.lookup(hostname)
				_state = DnsState.SUCCEEDED_WITH_FALLBACK_DNS
				return result
			} catch (e: UnknownHostException) {
				Logger2.warn("Failed to resolve $hostname using fallback DNS.")
				_state = DnsState.FAILED_AFTER_FALLBACK_DNS
				throw e
			} catch (e: Throwable) {
				Logger2.error("Failed to DNS fallback lookup $hostname$e")
				_state = DnsState.FAILED_AFTER_FALLBACK_DNS
			}
		} catch (e: Throwable) {
			Logger2.error("Failed to DNS lookup $hostname$e")
			_state = DnsState.FAILED_AFTER_DEFAULT_DNS
		}
		// Reached only after an error other than UnknownHostException, so the caller gets no
		// addresses instead of an exception.
		return emptyList()
	}
}
