/*
 * A debugging helper whose action does nothing. printFields prints one line listing the type, name
 * and value of each primitive or String field declared on the object's own class, separated by
 * commas.
 */
package unnamed;

import java.lang.reflect.Field;

final class printProperty implements Action
{


    @Override
    public final void execute()
    {
    }

    public static void printFields(Object obj)
    {
        Class<?> cls = obj.getClass();
        // getDeclaredFields covers only this class, not inherited fields, and includes static
        // ones.
        Field[] fields = cls.getDeclaredFields();
        StringBuilder sb = new StringBuilder();
        for (Field field : fields)
        {
            if (field.getType().isPrimitive() || field.getType() == String.class)
            {
                // setAccessible lets private fields be read.
                field.setAccessible(true);
                try
                {
                    Object value = field.get(obj);
                    // Only String fields can be null here, because field.get returns primitive
                    // values boxed.
                    if (value != null)
                    {
                        sb.append(field.getType().getSimpleName().trim()).append(" ")
                            .append(field.getName().trim()).append(": ")
                            .append(value.toString().trim());
                    }
                    else
                    {
                        // Ghi rõ trường này là null
                        sb.append(field.getType().getSimpleName().trim()).append(" ")
                            .append(field.getName().trim()).append(": null");
                    }
                    // Every field, the last one included, is followed by ", ".
                    sb.append(", ");
                }
                catch (IllegalAccessException e)
                {
                    // A field that cannot be read is skipped after its stack trace is printed.
                    e.printStackTrace();
                }
            }
        }
        System.out.println(sb.toString());
    }
}
