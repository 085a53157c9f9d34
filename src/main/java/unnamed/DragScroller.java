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
    private int velocityX;
    private int velocityY;
    private int accumulatorX;
    private int accumulatorY;
    private int originX;
    private int originY;
    private int viewWidth;
    private int viewHeight;
    private int maxPosX;
    public int maxPos;
    private int holdFrames;
    private int lastTouch;
    private int[] history = new int[3];
    public boolean dragging;
    private boolean locked;
    private int flingSpeed;
    private int selected;
    public int step;
    private int columns;
    private boolean vertical = true;
    public boolean pressed = false;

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
     * Clips to the view, one pixel short at the bottom. It then undoes any existing translation
     * and shifts by the drawn offsets, so content is painted in scrolled coordinates.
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
            DragScroller scroller = this;
            int ox = scroller.originX;
            int oy = scroller.originY;
            int vw = scroller.viewWidth;
            int vh = scroller.viewHeight;

            if (GameState.pointerPressed) {
                // A drag starts only on a press inside the view. A press during a fling stops the
                // fling and sets locked, so that touch cannot select anything.
                if (!scroller.dragging && GameState.isPointerIn(ox, oy, vw, vh)) {
                    // Filling the history with the start position makes the first delta and the
                    // release velocity zero.
                    for (int idx = 0; idx < scroller.history.length; idx++) {
                        scroller.history[idx] = GameState.pointerY;
                    }
                    scroller.lastTouch = GameState.pointerY;
                    scroller.dragging = true;
                    scroller.selected = -1;
                    scroller.locked = (scroller.flingSpeed != 0);
                    scroller.flingSpeed = 0;
                } else if (scroller.dragging) {
                    scroller.holdFrames++;
                    // holding still long enough selects the item under the pointer
                    if (scroller.holdFrames > 5 && scroller.lastTouch == GameState.pointerY && !scroller.locked) {
                        scroller.lastTouch = -1000;
                        if (scroller.columns > 1) {
                            // Grid index is the row from the scrolled touch plus the column from
                            // the other axis. With step 20 and 4 columns, row 2 and column offset
                            // 45 give 2*4 + 2 = 10.
                            int rowIdx = (scroller.pos + GameState.pointerY - oy) / scroller.step;
                            int colIdx = GameState.pointerX - ox + scroller.posX;
                            scroller.selected = rowIdx * scroller.columns + colIdx / scroller.step;
                        } else {
                            scroller.selected = (GameState.pointerY - oy + scroller.pos) / scroller.step;
                        }
                    }
                    // Delta is measured against the previous frame's touch. Any movement cancels a
                    // hold selection.
                    int delta = GameState.pointerY - scroller.history[0];
                    if (delta != 0 && scroller.selected != -1) {
                        scroller.selected = -1;
                    }
                    for (int idx = scroller.history.length - 1; idx > 0; idx--) {
                        scroller.history[idx] = scroller.history[idx - 1];
                    }
                    scroller.history[0] = GameState.pointerY;
                    scroller.pos -= delta;
                    if (scroller.pos < 0) scroller.pos = 0;
                    if (scroller.pos > scroller.maxPos) scroller.pos = scroller.maxPos;
                    // Past 0 or maxPos the drawn offset follows only half the finger movement,
                    // giving a rubber-band effect, while pos stays clamped.
                    if (scroller.drawPos < 0 || scroller.drawPos > scroller.maxPos) {
                        delta /= 2;
                    }
                    scroller.drawPos -= delta;
                }
            }

            boolean released = false;
            if (GameState.pointerReleased && scroller.dragging) {
                int swipe = GameState.pointerY - scroller.history[0];
                GameState.pointerReleased = false;
                // A release within 20 pixels of both the last frame and the press point counts as
                // a tap. After a hold-select, lastTouch is -1000, which normally keeps this branch
                // from running.
                if (Math.abs(swipe) < 20 && Math.abs(GameState.pointerY - scroller.lastTouch) < 20 && !scroller.locked) {
                    scroller.flingSpeed = 0;
                    // The target snaps to the drawn offset so the tapped index matches what is on
                    // screen, kept within 0..maxPos so that an overscroll still eases back.
                    scroller.pos = scroller.drawPos;
                    if (scroller.pos < 0) scroller.pos = 0;
                    if (scroller.pos > scroller.maxPos) scroller.pos = scroller.maxPos;
                    scroller.lastTouch = -1000;
                    if (scroller.columns > 1) {
                        int rowIdx = (scroller.pos + GameState.pointerY - oy) / scroller.step;
                        int colIdx = GameState.pointerX - ox + scroller.posX;
                        scroller.selected = rowIdx * scroller.columns + colIdx / scroller.step;
                    } else {
                        scroller.selected = (GameState.pointerY - oy + scroller.pos) / scroller.step;
                    }
                    scroller.holdFrames = 0;
                    released = true;
                } else if (scroller.selected != -1 && scroller.holdFrames > 5) {
                    scroller.holdFrames = 0;
                    released = true;
                } else if (scroller.selected == -1 && !scroller.locked) {
                    // An overscrolled release springs back to the nearest bound instead of
                    // flinging.
                    if (scroller.drawPos < 0) {
                        scroller.pos = 0;
                    } else if (scroller.drawPos > scroller.maxPos) {
                        scroller.pos = scroller.maxPos;
                    } else {
                        // The three deltas sum to pointerY - history[2]. Past 10 pixels this becomes
                        // a fixed fling of 1000 against the finger's direction, i.e. 10 pixels per
                        // tick at first.
                        int vel = (GameState.pointerY - scroller.history[0]) + (scroller.history[0] - scroller.history[1]) + (scroller.history[1] - scroller.history[2]);
                        int flingDir = vel > 10 ? 10 : (vel < -10 ? -10 : 0);
                        scroller.flingSpeed = -flingDir * 100;
                    }
                }
                scroller.dragging = false;
                scroller.holdFrames = 0;
                GameState.pointerReleased = false;
            }
            MoveResult result = new MoveResult();
            result.index = scroller.selected;
            result.tapped = released;
            result.dragging = scroller.dragging;
            return result;
        }

        // Same logic on the pointer's x, moving posX/drawPosX. Selection here is single-column only.
        DragScroller scroller = this;
        int ox = scroller.originX;
        int oy = scroller.originY;
        int vw = scroller.viewWidth;
        int vh = scroller.viewHeight;

        if (GameState.pointerPressed) {
            if (!scroller.dragging && GameState.isPointerIn(ox, oy, vw, vh)) {
                for (int idx = 0; idx < scroller.history.length; idx++) {
                    scroller.history[idx] = GameState.pointerX;
                }
                scroller.lastTouch = GameState.pointerX;
                scroller.dragging = true;
                scroller.selected = -1;
                scroller.locked = (scroller.flingSpeed != 0);
                scroller.flingSpeed = 0;
            } else if (scroller.dragging) {
                scroller.holdFrames++;
                if (scroller.holdFrames > 5 && scroller.lastTouch == GameState.pointerX && !scroller.locked) {
                    scroller.lastTouch = -1000;
                    scroller.selected = (GameState.pointerX - ox + scroller.posX) / scroller.step;
                }
                int delta = GameState.pointerX - scroller.history[0];
                if (delta != 0 && scroller.selected != -1) {
                    scroller.selected = -1;
                }
                for (int idx = scroller.history.length - 1; idx > 0; idx--) {
                    scroller.history[idx] = scroller.history[idx - 1];
                }
                scroller.history[0] = GameState.pointerX;
                scroller.posX -= delta;
                if (scroller.posX < 0) scroller.posX = 0;
                if (scroller.posX > scroller.maxPosX) scroller.posX = scroller.maxPosX;
                if (scroller.drawPosX < 0 || scroller.drawPosX > scroller.maxPosX) {
                    delta /= 2;
                }
                scroller.drawPosX -= delta;
            }
        }

        boolean released = false;
        if (GameState.pointerReleased && scroller.dragging) {
            int swipe = GameState.pointerX - scroller.history[0];
            GameState.pointerReleased = false;
            if (Math.abs(swipe) < 20 && Math.abs(GameState.pointerX - scroller.lastTouch) < 20 && !scroller.locked) {
                scroller.flingSpeed = 0;
                scroller.posX = scroller.drawPosX;
                if (scroller.posX < 0) scroller.posX = 0;
                if (scroller.posX > scroller.maxPosX) scroller.posX = scroller.maxPosX;
                scroller.lastTouch = -1000;
                scroller.selected = (GameState.pointerX - ox + scroller.posX) / scroller.step;
                scroller.holdFrames = 0;
                released = true;
            } else if (scroller.selected != -1 && scroller.holdFrames > 5) {
                scroller.holdFrames = 0;
                released = true;
            } else if (scroller.selected == -1 && !scroller.locked) {
                if (scroller.drawPosX < 0) {
                    scroller.posX = 0;
                } else if (scroller.drawPosX > scroller.maxPosX) {
                    scroller.posX = scroller.maxPosX;
                } else {
                    int vel = (GameState.pointerX - scroller.history[0]) + (scroller.history[0] - scroller.history[1]) + (scroller.history[1] - scroller.history[2]);
                    int flingDir = vel > 10 ? 10 : (vel < -10 ? -10 : 0);
                    scroller.flingSpeed = -flingDir * 100;
                }
            }
            scroller.dragging = false;
            scroller.holdFrames = 0;
            GameState.pointerReleased = false;
        }
        MoveResult result = new MoveResult();
        result.index = scroller.selected;
        result.tapped = released;
        result.dragging = scroller.dragging;
        return result;
    }

    /**
     * Per-frame update: records a press inside the view, advances any fling, and eases the drawn
     * offsets toward their targets.
     */
    public final void tick() {
        if (GameState.isPointerIn(this.originX, this.originY, this.viewWidth, this.viewHeight) && GameState.pointerPressed && !this.pressed) {
            this.pressed = true;
        }
        if (this.flingSpeed != 0 && !this.dragging) {
            if (this.vertical) {
                // Fling speed is in hundredths of a pixel per tick. When a fling hits a bound, pos
                // is clamped and drawPos is left to ease there.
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
            // Decays by a tenth each tick, e.g. 1000, 900, 810. Under 100 in magnitude, i.e. below
            // one pixel, it stops.
            this.flingSpeed = this.flingSpeed * 9 / 10;
            if (this.flingSpeed < 100 && this.flingSpeed > -100) {
                this.flingSpeed = 0;
            }
        }
        // ease the drawn position toward the scroll position in 1/16 steps
        if (this.drawPosX != this.posX && !this.dragging) {
            // Each tick adds four times the gap to a 1/16 accumulator. A gap of 40 adds 160 and
            // moves 10 pixels. A gap of 1 needs four ticks to move one pixel.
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
