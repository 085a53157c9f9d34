package unnamed;

public final class kim_pk_autopk extends Thread implements Action
{
    public static int state = 0;
    public static String[] labels = { "OFF", "ON" };

    public static String getAutoPkStatus()
    {
        return "Auto PK: " + kim_pk_autopk.labels[state];
    }

    @Override
    public final void execute()
    {
        if (++state >= kim_pk_autopk.labels.length)
        {
            state = 0;
        }
        GameState.menu.selectedIndex = 3;
        if (state == 1)
        {
            start();
        }
    }

    @Override
    public final void run()
    {
        kim_bomhp.state = 1;
        new Thread(new kim_bomhp()).start();
        while (true)
        {
            if ((state == 0 || state >= kim_pk_autopk.labels.length))
            {
                break;
            }
            switch (state)
            {
                case 1:
                    ServerSender.getInstance().sendByteCmd22(84);

                    sleep.pause(40);
                    ItemBox.slots[BattleManager.currentSet][0].assignSkill(0, false);
                    sleep.pause(40);
                    GameState.canvas.KeyPressed(49);
                    ItemBox.slots[BattleManager.currentSet][1].assignSkill(1, false);
                    sleep.pause(40);
                    GameState.canvas.KeyPressed(51);
                    ItemBox.slots[BattleManager.currentSet][2].assignSkill(3, false);
                    sleep.pause(40);
                    GameState.canvas.KeyPressed(53);
                    ItemBox.slots[BattleManager.currentSet][3].assignSkill(4, true);
                    sleep.pause(40);
                    GameState.canvas.KeyPressed(55);
                    ItemBox.slots[BattleManager.currentSet][4].assignSkill(5, true);
                    sleep.pause(40);
                    GameState.canvas.KeyPressed(57);
                    sleep.pause(40);
                    ItemBox.slots[BattleManager.currentSet][0].assignSkill(6, false);
                    sleep.pause(40);
                    GameState.canvas.KeyPressed(49);
                    ItemBox.slots[BattleManager.currentSet][1].assignSkill(7, false);
                    sleep.pause(40);
                    GameState.canvas.KeyPressed(51);
                    ItemBox.slots[BattleManager.currentSet][2].assignSkill(8, false);
                    sleep.pause(40);
                    GameState.canvas.KeyPressed(53);
                    ItemBox.slots[BattleManager.currentSet][3].assignSkill(9, false);
                    sleep.pause(40);
                    GameState.canvas.KeyPressed(55);
                    ItemBox.slots[BattleManager.currentSet][4].assignSkill(10, false);
                    sleep.pause(40);
                    GameState.canvas.KeyPressed(57);
                    ItemBox.slots[BattleManager.currentSet][4].assignSkill(7, true);
                     
                    break;
            }
            try
            {
                Thread.sleep(40);
            }
            catch (Exception ex)
            {
            }

        }
    }
}
