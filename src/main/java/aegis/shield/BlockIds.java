package aegis.shield;

import com.github.retrooper.packetevents.protocol.player.ClientVersion;
import org.bukkit.Material;

/** Block ids of the protocol. */
public final class BlockIds {
    /**
     * The private constructor means no code outside this class can create one; the class only
     * holds the nested interface.
     */
    private BlockIds() {
    }

    /** Names the block states and block entities of a client version, and gives a material's state id. */
    public interface StateIdMapper {
        String stateName(ClientVersion version, int stateId);

        String blockEntityName(ClientVersion version, int entityId);

        int stateId(ClientVersion version, Material material);
    }
}
