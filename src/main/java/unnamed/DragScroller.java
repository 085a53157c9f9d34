/*
 * setBounds must run first to set the view rectangle, slot size, axis, columns and scroll limit.
 * Each frame, computeScroll reads the shared pointer fields of GameState to drag the offsets,
 * report a tapped or held index and start a fling, and it clears pointerReleased when a drag ends.
 * tick then moves any fling and eases the drawn offset toward the target. applyClip shifts the
 * graphics by the drawn offset for painting. Only the axis chosen by vertical moves in a given
 * call.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Touch scroller for a list or grid. pos/posX are target offsets clamped to 0..max.
 * drawPos/drawPosX are the drawn offsets: they may overshoot while dragging and ease back in
 * tick().
 */
public final class DragScroller {
    private int posX;
    public int pos;
    private int drawPosX;
    public int drawPos;
    /**
     * Easing amount for one tick: four times the remaining gap, before it is shifted down by 4.
     */
    private int velocityX;
    private int velocityY;
    /**
     * Carries the low four bits between ticks, so slow easing still makes progress.
     */
    private int accumulatorX;
    private int accumulatorY;
    /**
     * Top-left of the touch area on screen; item indices are computed relative to it.
     */
    private int originX;
    private int originY;
    private int viewWidth;
    private int viewHeight;
    private int maxPosX;
    public int maxPos;
    /**
     * Frames the pointer has been down during a drag. Above 5, a still pointer selects the item
     * beneath it.
     */
    private int holdFrames;
    /**
     * Pointer coordinate at press. It becomes -1000 once an item is selected, so the hold check
     * cannot fire again and the release does not count as a tap.
     */
    private int lastTouch;
    /**
     * Pointer coordinates of the last three frames, newest at index 0.
     */
    private int[] history = new int[3];
    public boolean dragging;
    /**
     * True when the touch began during a fling. That touch then only stops the fling, with no
     * selection, tap or new fling.
     */
    private boolean locked;
    /**
     * Hundredths of a pixel per tick, opposite in sign to the finger's motion.
     */
    private int flingSpeed;
    private int selected;
    /**
     * Slot size in pixels. It both turns offsets into indices and sizes the scroll range.
     */
    public int step;
    private int columns;
    private boolean vertical = true;
    /**
     * tick latches this true when the pointer is pressed inside the view; this class never sets it
     * back to false.
     */
    public boolean pressed = false;

    /**
     * Zeroes offsets, motion and limits only. The origin, step, axis, columns, flingSpeed, drag
     * and selection keep their values, and the view has no size until setBounds runs again.
     */
    public final void reset() {
        this.posX = 0;
        this.pos = 0;
        this.drawPosX = 0;
        this.drawPos = 0;
        this.velocityX = 0;
        this.velocityY = 0;
        this.accumulatorX = 0;
        this.accumulatorY = 0;
        this.maxPosX = 0;
        this.maxPos = 0;
        this.viewWidth = 0;
        this.viewHeight = 0;
    }

    /**
     * The clip is set in the caller's current translation and is one pixel shorter than h. The
     * translation is then reset to the absolute origin and moved by minus the drawn offsets, so
     * content painted at its own coordinates appears scrolled.
     */
    public final void applyClip(Graphics graphics, int x, int y, int w, int h) {
        graphics.setClip(x, y, w, h - 1);
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.translate(-this.drawPosX, -this.drawPos);
    }

    /**
     * Call once per frame. Returns the selected index (-1 for none), whether a tap or hold-select
     * finished on release, and whether a drag is still active. In vertical mode the pointer's y drives
     * pos and drawPos.
     */
    public final MoveResult computeScroll() {
        if (this.vertical) {
            int ox = this.originX;
            int oy = this.originY;
            int vw = this.viewWidth;
            int vh = this.viewHeight;

            if (GameState.pointerPressed) {
                // A press inside the view starts a drag. history is filled with the press
                // coordinate so the first delta is zero.
                if (!this.dragging && GameState.isPointerIn(ox, oy, vw, vh)) {
                    for (int idx = 0; idx < this.history.length; idx++) {
                        this.history[idx] = GameState.pointerY;
                    }
                    this.lastTouch = GameState.pointerY;
                    this.dragging = true;
                    this.selected = -1;
                    // Touching while a fling is still moving locks this touch and stops the fling.
                    this.locked = (this.flingSpeed != 0);
                    this.flingSpeed = 0;
                } else if (this.dragging) {
                    this.holdFrames++;
                    // holding still long enough selects the item under the pointer
                    if (this.holdFrames > 5 && this.lastTouch == GameState.pointerY && !this.locked) {
                        this.lastTouch = -1000;
                        if (this.columns > 1) {
                            // Example: pos 40, pointer 25 below the origin and step 20 give row 3.
                            // Pointer 45 right of the origin with posX 0 gives column 2, and with
                            // 4 columns the index is 3*4 + 2 = 14.
                            int rowIdx = (this.pos + GameState.pointerY - oy) / this.step;
                            int colIdx = GameState.pointerX - ox + this.posX;
                            this.selected = rowIdx * this.columns + colIdx / this.step;
                        } else {
                            this.selected = (GameState.pointerY - oy + this.pos) / this.step;
                        }
                    }
                    // Movement since the previous frame. Any movement cancels a pending selection.
                    int delta = GameState.pointerY - this.history[0];
                    if (delta != 0 && this.selected != -1) {
                        this.selected = -1;
                    }
                    for (int idx = this.history.length - 1; idx > 0; idx--) {
                        this.history[idx] = this.history[idx - 1];
                    }
                    this.history[0] = GameState.pointerY;
                    // The target stays within 0..maxPos while the drawn offset follows the finger
                    // past either edge. Once drawPos is out of range, motion is halved: a delta of
                    // -10 moves it by 5 instead of 10.
                    this.pos -= delta;
                    if (this.pos < 0) this.pos = 0;
                    if (this.pos > this.maxPos) this.pos = this.maxPos;
                    if (this.drawPos < 0 || this.drawPos > this.maxPos) {
                        delta /= 2;
                    }
                    this.drawPos -= delta;
                }
            }

            boolean released = false;
            if (GameState.pointerReleased && this.dragging) {
                // swipe measures the movement in the final frame only.
                int swipe = GameState.pointerY - this.history[0];
                GameState.pointerReleased = false;
                // A tap needs under 20 pixels of motion both in the final frame and since the
                // press, and the touch must not be locked.
                if (Math.abs(swipe) < 20 && Math.abs(GameState.pointerY - this.lastTouch) < 20 && !this.locked) {
                    this.flingSpeed = 0;
                    // The target snaps to the drawn offset so the tapped index matches what is on
                    // screen, kept within 0..maxPos so that an overscroll still eases back.
                    this.pos = this.drawPos;
                    if (this.pos < 0) this.pos = 0;
                    if (this.pos > this.maxPos) this.pos = this.maxPos;
                    this.lastTouch = -1000;
                    if (this.columns > 1) {
                        int rowIdx = (this.pos + GameState.pointerY - oy) / this.step;
                        int colIdx = GameState.pointerX - ox + this.posX;
                        this.selected = rowIdx * this.columns + colIdx / this.step;
                    } else {
                        this.selected = (GameState.pointerY - oy + this.pos) / this.step;
                    }
                    this.holdFrames = 0;
                    released = true;
                } else if (this.selected != -1 && this.holdFrames > 5) {
                    this.holdFrames = 0;
                    released = true;
                } else if (this.selected == -1 && !this.locked) {
                    if (this.drawPos < 0) {
                        this.pos = 0;
                    } else if (this.drawPos > this.maxPos) {
                        this.pos = this.maxPos;
                    } else {
                        // The three deltas sum to pointerY - history[2]. Past 10 pixels this becomes
                        // a fixed fling of 1000 against the finger's direction, i.e. 10 pixels per
                        // tick at first.
                        int vel = (GameState.pointerY - this.history[0]) + (this.history[0] - this.history[1]) + (this.history[1] - this.history[2]);
                        int flingDir = vel > 10 ? 10 : (vel < -10 ? -10 : 0);
                        this.flingSpeed = -flingDir * 100;
                    }
                }
                this.dragging = false;
                this.holdFrames = 0;
                GameState.pointerReleased = false;
            }
            // index keeps the last selection on later calls, with tapped false, until the next
            // press inside the view clears it.
            MoveResult result = new MoveResult();
            result.index = this.selected;
            result.tapped = released;
            result.dragging = this.dragging;
            return result;
        }

        // Same logic on the pointer's x, moving posX/drawPosX. Selection here is single-column only.
        int ox = this.originX;
        int oy = this.originY;
        int vw = this.viewWidth;
        int vh = this.viewHeight;

        if (GameState.pointerPressed) {
            if (!this.dragging && GameState.isPointerIn(ox, oy, vw, vh)) {
                for (int idx = 0; idx < this.history.length; idx++) {
                    this.history[idx] = GameState.pointerX;
                }
                this.lastTouch = GameState.pointerX;
                this.dragging = true;
                this.selected = -1;
                this.locked = (this.flingSpeed != 0);
                this.flingSpeed = 0;
            } else if (this.dragging) {
                this.holdFrames++;
                if (this.holdFrames > 5 && this.lastTouch == GameState.pointerX && !this.locked) {
                    this.lastTouch = -1000;
                    this.selected = (GameState.pointerX - ox + this.posX) / this.step;
                }
                int delta = GameState.pointerX - this.history[0];
                if (delta != 0 && this.selected != -1) {
                    this.selected = -1;
                }
                for (int idx = this.history.length - 1; idx > 0; idx--) {
                    this.history[idx] = this.history[idx - 1];
                }
                this.history[0] = GameState.pointerX;
                this.posX -= delta;
                if (this.posX < 0) this.posX = 0;
                if (this.posX > this.maxPosX) this.posX = this.maxPosX;
                if (this.drawPosX < 0 || this.drawPosX > this.maxPosX) {
                    delta /= 2;
                }
                this.drawPosX -= delta;
            }
        }

        boolean released = false;
        if (GameState.pointerReleased && this.dragging) {
            int swipe = GameState.pointerX - this.history[0];
            GameState.pointerReleased = false;
            // Same tap test on x: posX snaps to the drawn offset, then the slot is (pointerX -
            // originX + posX) / step.
            if (Math.abs(swipe) < 20 && Math.abs(GameState.pointerX - this.lastTouch) < 20 && !this.locked) {
                this.flingSpeed = 0;
                this.posX = this.drawPosX;
                if (this.posX < 0) this.posX = 0;
                if (this.posX > this.maxPosX) this.posX = this.maxPosX;
                this.lastTouch = -1000;
                this.selected = (GameState.pointerX - ox + this.posX) / this.step;
                this.holdFrames = 0;
                released = true;
            } else if (this.selected != -1 && this.holdFrames > 5) {
                this.holdFrames = 0;
                released = true;
            } else if (this.selected == -1 && !this.locked) {
                if (this.drawPosX < 0) {
                    this.posX = 0;
                } else if (this.drawPosX > this.maxPosX) {
                    this.posX = this.maxPosX;
                } else {
                    int vel = (GameState.pointerX - this.history[0]) + (this.history[0] - this.history[1]) + (this.history[1] - this.history[2]);
                    int flingDir = vel > 10 ? 10 : (vel < -10 ? -10 : 0);
                    this.flingSpeed = -flingDir * 100;
                }
            }
            this.dragging = false;
            this.holdFrames = 0;
            GameState.pointerReleased = false;
        }
        MoveResult result = new MoveResult();
        result.index = this.selected;
        result.tapped = released;
        result.dragging = this.dragging;
        return result;
    }

    public final void tick() {
        if (GameState.isPointerIn(this.originX, this.originY, this.viewWidth, this.viewHeight) && GameState.pointerPressed && !this.pressed) {
            this.pressed = true;
        }
        // A fling moves the target by flingSpeed / 100 each tick. While in range the drawn offset
        // jumps with it; at a limit the target is clamped and the drawn offset eases toward it.
        if (this.flingSpeed != 0 && !this.dragging) {
            if (this.vertical) {
                this.pos += this.flingSpeed / 100;
                if (this.pos < 0) {
                    this.pos = 0;
                } else if (this.pos > this.maxPos) {
                    this.pos = this.maxPos;
                } else {
                    this.drawPos = this.pos;
                }
            } else {
                this.posX += this.flingSpeed / 100;
                if (this.posX < 0) {
                    this.posX = 0;
                } else if (this.posX > this.maxPosX) {
                    this.posX = this.maxPosX;
                } else {
                    this.drawPosX = this.posX;
                }
            }
            // Decays by a tenth each tick with integer rounding: 1000, 900, 810, 729 and so on.
            // Below 100 either way it stops, since it would move less than a pixel.
            this.flingSpeed = this.flingSpeed * 9 / 10;
            if (this.flingSpeed < 100 && this.flingSpeed > -100) {
                this.flingSpeed = 0;
            }
        }
        // ease the drawn position toward the scroll position in 1/16 steps
        if (this.drawPosX != this.posX && !this.dragging) {
            // Example: a gap of 100 adds 400, so drawPos moves 25 and 400 & 15 leaves 0. The next
            // gap of 75 adds 300, a move of 18 with a carry of 12. A gap of 1 closes on the fourth
            // tick, when the carry reaches 16.
            this.velocityX = (this.posX - this.drawPosX) << 2;
            this.accumulatorX += this.velocityX;
            this.drawPosX += this.accumulatorX >> 4;
            this.accumulatorX &= 0xF;
        }
        if (this.drawPos != this.pos && !this.dragging) {
            this.velocityY = (this.pos - this.drawPos) << 2;
            this.accumulatorY += this.velocityY;
            this.drawPos += this.accumulatorY >> 4;
            this.accumulatorY &= 0xF;
        }
    }

    /**
     * The vertical max uses viewHeight and the horizontal max uses viewWidth. Ten items of step 20
     * in a 150-pixel view give 50. Short lists floor at 0, and the other axis keeps its previous
     * max.
     */
    public final void setBounds(int count, int stepSize, int ox, int oy, int vw, int vh, boolean vertical, int cols) {
        // The origin and view size set here are the hit area used by computeScroll and tick.
        this.originX = ox;
        this.originY = oy;
        this.step = stepSize;
        this.viewWidth = vw;
        this.viewHeight = vh;
        this.vertical = vertical;
        this.columns = cols;
        if (vertical) {
            this.maxPos = count * stepSize - vh;
        } else {
            this.maxPosX = count * stepSize - vw;
        }
        if (this.maxPos < 0) {
            this.maxPos = 0;
        }
        if (this.maxPosX < 0) {
            this.maxPosX = 0;
        }
    }

    /**
     * offset is a position on the scroll axis, centring one step-sized slot.
     * With a view of 100, step 20 and offset 200, the result is 160 before clamping.
     */
    public final void centerOn(int offset) {
        // Only the target offset moves here; drawPos catches up through the easing in tick.
        if (this.vertical) {
            this.pos = offset - (this.viewHeight - this.step) / 2;
            if (this.pos < 0) {
                this.pos = 0;
            }
            if (this.pos > this.maxPos) {
                this.pos = this.maxPos;
            }
        } else {
            this.posX = offset - (this.viewWidth - this.step) / 2;
            if (this.posX < 0) {
                this.posX = 0;
            }
            if (this.posX > this.maxPosX) {
                this.posX = this.maxPosX;
            }
        }
    }
}
