/*
 * setItems sizes and places the window from the labels and resets scrolling. update turns keys,
 * presses, drags and taps into a selection, a scroll target and the centre action. paint eases the
 * drawn offset one step toward the target before it draws the rows. Scroll values are pixels kept
 * between 0 and maxScrollY, and a selectedIndex of -1 means no row is highlighted.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A popup list of Button labels that shows at most four rows at a time and scrolls the rest.
 * Tapping a row runs the action that chooseButton and centerButton share.
 */
public final class ItemListPopup extends SettingsMenu {
    public boolean visible;         // Hiển thị popup
    public Vector items;            // Danh sách Button
    /**
     * Set to -1 while a drag is in progress, so paint highlights no row.
     */
    public int selectedIndex;

    private int listX, listY, listWidth, listHeight;
    private boolean scrolling;
    private int deltaY;
    /**
     * Easing accumulator in sixteenths of a pixel; only the low four bits carry over between
     * frames.
     */
    private int scrollVelocity;
    private int scrollTargetY;
    /**
     * The offset paint actually draws with. It trails scrollTargetY, and update treats the two
     * being equal as settled.
     */
    private int scrollOffsetY;
    private int dragStartOffsetY;
    /**
     * Rows beyond the first four times rowHeight, never negative; for example 6 rows of 20 px give
     * 40.
     */
    private int maxScrollY;
    /**
     * Top of the drawn rows. setItems starts it one row above the screen bottom, below listY.
     */
    private int contentY;


    /**
     * items stays null until setItems, and paint dereferences it, so setItems must run before the
     * popup is painted.
     */
    public ItemListPopup() {
        this.chooseButton = new Button("Chọn", new ChooseItemAction(this));
        // centerButton shares chooseButton's action. update() runs it when a row is tapped.
        this.centerButton = new Button("", this.chooseButton.action);
        this.closeButton = new Button("Đóng", new CloseItemListAction(this));
    }

    /**
     * Aims the scroll so the chosen row sits two rows below the window top. With rowHeight 20, 10
     * items (maxScrollY 120) and index 7, the target is 140 - 40 = 100; index 1 gives -20, which
     * is clamped to 0.
     */
    public final void pickRandomItem() {
        if (this.items != null) {
            this.selectedIndex = BattleManager.random.nextInt(this.items.size());
            this.scrollTargetY = this.selectedIndex * Layout.rowHeight - (Layout.rowHeight << 1);
            if (this.scrollTargetY < 0) {
                this.scrollTargetY = 0;
            }
            if (this.scrollTargetY > this.maxScrollY) {
                this.scrollTargetY = this.maxScrollY;
            }
        }
    }

    /**
     * An empty Vector is ignored, and the previous list and visibility stay as they were. placement
     * is 0 left, 1 right, 2 centred on both axes, any other value centred
     * horizontally.
     */
    public final void setItems(Vector items, int placement) {
        if (items.size() <= 0) {
            return;
        }
        this.items = items;
        this.listWidth = 0;
        this.listHeight = 0;
        for (int i = 0; i < items.size(); i++) {
            Button button = (Button)items.elementAt(i);
            int width = Fonts.highlight[0].stringWidth(button.label);
            if (width > this.listWidth) {
                this.listWidth = width;
            }
            this.listHeight += Layout.rowHeight;
        }
        // Adds 10 px of padding, then applies a 100 px minimum; a widest label of 60 gives 100,
        // and one of 120 gives 130.
        this.listWidth += 10;
        if (this.listWidth < 100) {
            this.listWidth = 100;
        }
        // At most four rows are visible. For example, 6 rows of 20 px give 120, which is capped to
        // 80 and then becomes 84 with the margin.
        if (this.listHeight > Layout.rowHeight << 2) {
            this.listHeight = Layout.rowHeight << 2;
        }
        this.listHeight += 4;
        this.listY = GameState.screenHeight - 27 - this.listHeight;
        if (placement == 0) {
            this.listX = 2;
        } else if (placement == 1) {
            this.listX = GameState.screenWidth - this.listWidth - 2;
        } else if (placement == 2) {
            this.listX = (GameState.screenWidth >> 1) - (this.listWidth >> 1);
            // Precedence makes this (screenHeight - listHeight) >> 1, which centres vertically.
            this.listY = GameState.screenHeight - this.listHeight >> 1;
        } else {
            this.listX = (GameState.screenWidth >> 1) - (this.listWidth >> 1);
        }
        // Runs after placement, so it shifts every placement, including centred ones.
        if (GameState.screenHeight < 200) {
            this.listY += 10;
        }
        this.contentY = GameState.screenHeight - Layout.rowHeight;
        this.visible = true;
        this.selectedIndex = 0;
        this.maxScrollY = (this.items.size() - 4) * Layout.rowHeight;
        if (this.maxScrollY < 0) {
            this.maxScrollY = 0;
        }
        this.selectedIndex = 0;
        this.scrollOffsetY = 0;
        this.scrollTargetY = 0;
        if (GameState.useAltFont) {
            GameState.resetPointer();
        }
    }

    public final void update() {
        // Key code 2 moves up and wraps from the first row to the last; key code 8 moves down and
        // wraps to the first. Both re-aim the scroll by the same rule as pickRandomItem.
        if (GameState.isKeyPressed(2)) {
            this.selectedIndex += -1;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.items.size() - 1;
            }
            this.scrollTargetY = this.selectedIndex * Layout.rowHeight - (Layout.rowHeight << 1);
            if (this.scrollTargetY < 0) {
                this.scrollTargetY = 0;
            }
            if (this.scrollTargetY > this.maxScrollY) {
                this.scrollTargetY = this.maxScrollY;
            }
        } else if (GameState.isKeyPressed(8)) {
            this.selectedIndex += 1;
            if (this.selectedIndex > this.items.size() - 1) {
                this.selectedIndex = 0;
            }
            this.scrollTargetY = this.selectedIndex * Layout.rowHeight - (Layout.rowHeight << 1);
            if (this.scrollTargetY < 0) {
                this.scrollTargetY = 0;
            }
            if (this.scrollTargetY > this.maxScrollY) {
                this.scrollTargetY = this.maxScrollY;
            }
        }
        if (GameState.pointerPressed && GameState.isPointerIn(this.listX, this.listY, this.listWidth, this.listHeight)) {
            // Only on the first frame of a press: it records the drawn offset as the drag origin,
            // then snaps the drawn offset to the target so easing stops.
            if (!this.scrolling) {
                this.dragStartOffsetY = this.scrollOffsetY;
                this.scrolling = true;
                this.scrollOffsetY = this.scrollTargetY;
            }
            // row under the pointer
            int top = this.contentY + 2;
            // Row = (target + pointer start - content top) / rowHeight. With target 40, rowHeight
            // 20 and the start 30 px below the top, (40 + 30) / 20 = 3.
            int index = (this.scrollTargetY + GameState.pointerStartY - top) / Layout.rowHeight;
            if (index < 0) {
                index = 0;
            }
            if (index > this.items.size() - 1) {
                index = this.items.size() - 1;
            }
            this.selectedIndex = index;
            // Any vertical movement makes this a drag. Moving 30 px up from origin 0 gives target
            // 30, clamped to the scroll range, and clears the selection.
            if (Math.abs(GameState.pointerY - GameState.pointerStartY) != 0) {
                this.scrollTargetY = this.dragStartOffsetY - (GameState.pointerY - GameState.pointerStartY);
                if (this.scrollTargetY < 0) {
                    this.scrollTargetY = 0;
                }
                if (this.scrollTargetY > this.maxScrollY) {
                    this.scrollTargetY = this.maxScrollY;
                }
                this.selectedIndex = -1;
            }
        }
        // Inside the frame the release flag is cleared before updateButtons runs at the end of
        // update.
        if (GameState.pointerReleased) {
            this.scrolling = false;
            if (GameState.isPointerIn(this.listX, this.listY, this.listWidth, this.listHeight)) {
                GameState.pointerReleased = false;
                int top = this.contentY + 2;
                int index = (this.scrollTargetY + GameState.pointerStartY - top) / Layout.rowHeight;
                if (index < 0) {
                    index = 0;
                }
                if (index > this.items.size() - 1) {
                    index = this.items.size() - 1;
                }
                // Counts as a tap only if the pointer moved 10 px or less and the eased offset has
                // reached its target. A longer drag, or a release while the list is still gliding,
                // selects nothing.
                if (Math.abs(GameState.pointerY - GameState.pointerStartY) <= 10 && this.scrollOffsetY == this.scrollTargetY) {
                    this.selectedIndex = index;
                    if (this.selectedIndex != -1 && this.centerButton != null) {
                        this.centerButton.action.execute();
                    }
                }
            }
        }
        super.updateButtons();
    }

    public final void paint(Graphics g) {
        GameState.paintWorld(g);
        if (this.scrollOffsetY != this.scrollTargetY) {
            // Moves about a quarter of the remaining distance each frame. From 0 toward 40: 160 >>
            // 4 = 10, giving offset 10 and carry 0; next, 120 >> 4 = 7, giving offset 17 and carry
            // 8.
            this.deltaY = (this.scrollTargetY - this.scrollOffsetY << 2);
            this.scrollVelocity += this.deltaY;
            this.scrollOffsetY += this.scrollVelocity >> 4;
            this.scrollVelocity &= 0xF;
            if (this.scrollOffsetY < 0) {
                this.scrollOffsetY = 0;
            }
        }
        g.setColor(11908533);
        g.fillRect(this.listX - 2, this.listY - 2, this.listWidth + 4, this.listHeight + 5);
        g.setColor(2181450);
        g.fillRect(this.listX, this.contentY, this.listWidth, this.listHeight);
        // The clip hides rows scrolled outside the frame, and the translate places row i at i *
        // rowHeight - scrollOffsetY.
        g.setClip(this.listX - 2, this.listY, this.listWidth + 5, this.listHeight + 3);
        g.translate(this.listX + 5, this.contentY + 2);
        for (int i = 0; i < this.items.size(); i++) {
            Fonts font = Fonts.normal;
            if (this.selectedIndex != -1 && i == this.selectedIndex) {
                g.setColor(11495168);
                g.fillRect(-3, i * Layout.rowHeight - this.scrollOffsetY, this.listWidth - 4, Layout.rowHeight);
                font = Fonts.highlight[0];
            }
            // With the alt font each row uses Fonts.alt and GameState.textColor, so the selected
            // row differs only by its bar.
            if (GameState.useAltFont) {
               Fonts.alt.draw(g, ((Button)this.items.elementAt(i)).label, GameState.textColor, 3 + i * Layout.rowHeight - this.scrollOffsetY, 2);
            } else {
                font.draw(g, ((Button)this.items.elementAt(i)).label, 0, 3 + i * Layout.rowHeight - this.scrollOffsetY, 0);
            }
        }
        super.paintButtons(g);
    }

    /**
     * Ends with contentY equal to listY on every call. The row hit-test in update and the painting
     * both use contentY, so the rows line up with the frame only after this has run.
     */
    public final void slideIntoPlace() {
        if (this.contentY > this.listY) {
            int step = this.contentY - this.listY >> 1;
            if (step < 1) {
                step = 1;
            }
            this.contentY -= step;
        }
        this.contentY = this.listY;
    }
}
