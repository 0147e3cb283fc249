// Stand-in for Minecraft 1.13.2's (NMS) EntityLiving: here only its metadata.
package net.minecraft.server.v1_13_R2;

public class EntityLiving {
    private final DataWatcher dataWatcher = new DataWatcher();

    public DataWatcher getDataWatcher() {
        return dataWatcher;
    }
}
