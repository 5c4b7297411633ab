/*
 * Resolves hosts through the system DNS. When resolving the API host fails, it logs the device's
 * non-loopback IP addresses and its configured DNS servers, then rethrows the same exception.
 * Successful lookups, and failures for other hosts, pass through with no logging. The two static
 * helpers can also be called on their own and return empty lists when they fail.
 */
package com.dranolio.core.util.network;

import com.google.common.collect.ImmutableList;

import timber.log.Timber;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import okhttp3.Dns;

public class LoggingDns implements Dns {

    private static final String HOST_TO_LOG = "api.dranolio.com";

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        try {
            return Dns.SYSTEM.lookup(host);
        } catch (UnknownHostException e) {
            if (HOST_TO_LOG.equals(host)) {
                Timber.i("IP Address: " + getIPAddresses());
                Timber.i("DNS Servers: " + getDnsServers());
            }
            throw e;
        }
    }

    public static ArrayList<String> getDnsServers() {
        ArrayList<String> DNS = new ArrayList<String>();
        try {
            // Reads the net.dns1 to net.dns4 system properties by reflection on a hidden Android
            // class; any reflection failure is logged, and whatever was collected up to then is
            // returned.
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method method = SystemProperties.getMethod("get", String.class);
            String[] params = { "net.dns1", "net.dns2", "net.dns3", "net.dns4" };

            for (String param : params) {

                String dns = (String) method.invoke(null, param);

                // Unset or empty properties and duplicates are skipped, so two properties naming
                // the same server give a single entry.
                if (dns != null && !"".equals(dns) && !DNS.contains(dns)) {
                    DNS.add(dns);
                }
            }
        } catch (Exception ex) {
            Timber.e(ex.getMessage(), ex);
        }
        return DNS;
    }


    public static List<String> getIPAddresses() {
        try {

            List<String> ips = new ArrayList<>();
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface iface = interfaces.nextElement();

                Enumeration<InetAddress> addresses = iface.getInetAddresses();
                while(addresses.hasMoreElements()) {
                    InetAddress addr = addresses.nextElement();

                    if (addr.isLoopbackAddress()) {
                        continue;
                    }

                    String sAddr = addr.getHostAddress();
                    // Any address containing a colon is treated as IPv6, upper-cased, and stripped
                    // of the zone after '%', so "fe80::1%wlan0" becomes "FE80::1".
                    boolean isIPv4 = sAddr.indexOf(':')<0;

                    if (isIPv4)
                        ips.add(sAddr);
                    else {
                        int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                        ips.add(delim < 0 ? sAddr.toUpperCase()
                                : sAddr.substring(0, delim).toUpperCase());
                    }

                }
            }
            return ips;
        } catch (SocketException e) {
            Timber.e(e.getMessage(), e);
        }
        // A socket error is logged and yields an empty immutable list.
        return ImmutableList.of();
    }
}
