/*
 * Value object for one proxy entry (host, port, credentials and a timestamp) that can travel in a
 * Parcel or through Java serialization. Equality and hashing use every field except the timestamp,
 * so two entries that differ only in timestamp count as the same proxy. Writing to a Parcel and
 * reading one back must use the same field order, which differs from the constructor's parameter
 * order.
 */
package web.browser.protocol.proxy.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

public class ProxyList implements Parcelable, Serializable {
    public String host;
    public int port;
    public String username;
    public String password;
    /**
     * Left out of equals and hashCode, so it does not affect set or map lookups.
     */
    public long timestamp;

    public ProxyList(String host, int port, String username, String password, long timestamp) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ProxyList proxyInfo = (ProxyList) obj;

        // The timestamp is not compared. A null host or username on this side throws
        // NullPointerException.
        return host.equals(proxyInfo.host) && port == proxyInfo.port &&
                username.equals(proxyInfo.username) &&
                password.equals(proxyInfo.password);
    }
    @Override
    public int hashCode() {
        // Uses the same fields as equals. Objects.hash accepts null fields.
        return Objects.hash(host, port, username, password);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order written is host, username, password, port, timestamp, and the Parcel constructor
        // reads in exactly this order.
        dest.writeString(host);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeInt(port);
        dest.writeLong(timestamp);
    }
    public static final Creator<ProxyList> CREATOR = new Creator<ProxyList>() {
        public ProxyList createFromParcel(Parcel in) {
            return new ProxyList(in);
        }

        public ProxyList[] newArray(int size) {
            return new ProxyList[size];
        }
    };
    /**
     * Swapping any read here relative to writeToParcel would put values into the wrong fields.
     */
    public ProxyList(Parcel in) {
        host = in.readString();
        username = in.readString();
        password = in.readString();
        port = in.readInt();
        timestamp = in.readLong();
    }

}
