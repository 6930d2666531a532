/*
 * Decides whether the straight segment between two points in a world is blocked, using Bukkit
 * block ray traces from source toward target. A hit on a block whose material is in the configured
 * set, while under the collision limit, moves the origin just past that block's exit face and
 * traces the remaining distance again. Settings are read once per query, and the optional metrics
 * object is reset before every trace.
 */
package aegis.shield;

import java.util.Set;
import java.util.function.Supplier;

import org.bukkit.FluidCollisionMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public final class RayTraceOcclusion implements Occlusion {

    /**
     * Distance cut from the far end so traces stop short of the target point; segments this short
     * or shorter are never obstructed.
     */
    public static final double MIN_STEP = 0.05;
    /**
     * Margin added past a block's exit face so the next trace starts outside that block; exit
     * distances this small or smaller are treated as obstructed.
     */
    public static final double EPSILON = 0.001;

    /**
     * Read on every query, so a changed set or limit applies from the next call.
     */
    public final Supplier<Settings> stateSupplier;
    /**
     * May be null; checked before each use.
     */
    public final Metrics tracker;

    public RayTraceOcclusion(final Supplier<Settings> stateSupplier, final Metrics tracker) {
        this.stateSupplier = stateSupplier;
        this.tracker = tracker;
    }

    @Override
    public boolean isObstructed(
        final World w,
        final double sx,
        final double sy,
        final double sz,
        final double tx,
        final double ty,
        final double tz
    ) {
        // Integer.MIN_VALUE coordinates name no block, so no hit is ever treated as the target block
        return this.isObstructedBy(
            w,
            sx,
            sy,
            sz,
            tx,
            ty,
            tz,
            Integer.MIN_VALUE,
            Integer.MIN_VALUE,
            Integer.MIN_VALUE
        );
    }

    @Override
    public boolean isObstructedBy(
        final World w,
        final double sx,
        final double sy,
        final double sz,
        final double tx,
        final double ty,
        final double tz,
        final int bx,
        final int by,
        final int bz
    ) {
        final double dx = tx - sx;
        final double dy = ty - sy;
        final double dz = tz - sz;
        // Squared length, so points under 0.001 apart are treated as clear without taking a root.
        final double length = dx * dx + dy * dy + dz * dz;
        if (length < 1.0E-6) {
            return false;
        }

        final double dist = Math.sqrt(length);
        // For a 10-block segment the traces cover only 9.95 blocks.
        final double padded = dist - MIN_STEP;
        if (padded <= 0) {
            return false;
        }

        // Unit direction, so trace lengths and face times below are in blocks.
        final double nx = dx / dist;
        final double ny = dy / dist;
        final double nz = dz / dist;

        final Settings state = this.stateSupplier.get();
        final Set<Material> blockers = state.blockers();
        final int maxBlocks = state.maxBlockCollisions();

        double ox = sx;
        double oy = sy;
        double oz = sz;
        Vector direction = new Vector(nx, ny, nz);
        double remaining = padded;

        // Each allowed pass-through is followed by one more trace; a negative limit skips the loop,
        // so any non-trivial segment reports obstructed.
        for (int i = 0; i <= maxBlocks; i++) {
            if (this.tracker != null) {
                this.tracker.reset();
            }

            final Location origin = new Location(w, ox, oy, oz);
            // Source fluids count as hits and passable blocks are skipped; the length shrinks
            // after each step so traces never pass the padded end.
            final RayTraceResult hit = w.rayTraceBlocks(
                origin,
                direction,
                remaining,
                FluidCollisionMode.SOURCE_ONLY,
                true
            );

            if (hit == null) {
                return false;
            }

            final Block hitBlock = hit.getHitBlock();
            if (hitBlock == null) {
                return false;
            }

            // Hitting the given target block counts as clear, so a block does not hide itself.
            final boolean isLastBlock = hitBlock.getX() == bx
                && hitBlock.getY() == by
                && hitBlock.getZ() == bz;
            if (isLastBlock) {
                return false;
            }

            // Only materials in the set are stepped through, and no more of them than the limit;
            // any other hit block obstructs.
            if (i == maxBlocks || !blockers.contains(hitBlock.getType())) {
                return true;
            }

            final double distToBlock = distanceToBlockFace(
                ox,
                oy,
                oz,
                nx,
                ny,
                nz,
                hitBlock.getX(),
                hitBlock.getY(),
                hitBlock.getZ()
            );

            // A distance at or below the margin would not move the origin forward, so it ends the
            // query as obstructed.
            if (Double.isNaN(distToBlock) || distToBlock <= EPSILON) {
                return true;
            }

            // Example: origin x 3.2 moving along +x through block 3 gives distToBlock 0.8, step
            // 0.801, new origin x 4.001.
            final double step = distToBlock + EPSILON;
            ox += nx * step;
            oy += ny * step;
            oz += nz * step;
            remaining -= step;

            if (remaining <= 0) {
                return false;
            }
        }

        // Reached only with a negative limit, which counts as obstructed.
        return true;
    }

    /**
     * Returns the smallest per-axis time to a far face, since the ray leaves the cube at the first
     * face it crosses.
     */
    private static double distanceToBlockFace(
        final double ox,
        final double oy,
        final double oz,
        final double nx,
        final double ny,
        final double nz,
        final int bx,
        final int by,
        final int bz
    ) {
        final double tMinX = axisStepTime(ox, nx, bx);
        final double tMinY = axisStepTime(oy, ny, by);
        final double tMinZ = axisStepTime(oz, nz, bz);
        return Math.min(tMinX, Math.min(tMinY, tMinZ));
    }

    /**
     * Moving up an axis the far face is at block + 1, moving down it is at block; a near-zero
     * direction never reaches a face, so MAX_VALUE keeps that axis out of the minimum.
     */
    private static double axisStepTime(final double origin, final double direction, final int block) {
        if (direction > 1.0E-9) {
            return (block + 1.0 - origin) / direction;
        }
        if (direction < -1.0E-9) {
            return (block - origin) / direction;
        }
        return Double.MAX_VALUE;
    }
}
