// Stand-in for ProtocolLib's com.comphenix.protocol.events.ListenerPriority.
package com.comphenix.protocol.events;

public enum ListenerPriority {
    NORMAL
}
