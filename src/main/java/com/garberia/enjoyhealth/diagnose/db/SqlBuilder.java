/*
 * Builds SQL statement text as StringBuffers for callers to run. Where values are written into the
 * text as quoted literals, any single quotes in them are doubled first. Table, column, type and
 * order names are appended exactly as given. insertInto does not embed values; it writes numbered
 * placeholders for the caller to bind.
 */
package com.garberia.enjoyhealth.diagnose.db;

public final class SqlBuilder {
    public static StringBuffer selectFrom(String table) {
        return new StringBuffer().append("select * from ").append(table);
    }

    public static StringBuffer alterTableAddColumn(String table, String column, String type) {
        return new StringBuffer().append(" alter table ").append(table).append(" add ").append(column).append(" ").append(type);
    }

    /**
     * Pairs value[i] with column[i] for each index of value, so column needs at least as many
     * entries. A null column array skips the loop and leaves only "where 1=1"; when column is
     * non-null, value must be non-null too.
     */
    public static StringBuffer countWhere(String table, String[] column, String[] value) {
        StringBuffer sb = new StringBuffer();
        sb.append("select count(*) from ");
        sb.append(table);
        sb.append(" where 1=1 ");
        if (column != null) for (int i = 0; i < value.length; i++) {
            sb.append(" and ");
            sb.append(column[i]);
            sb.append("=");
            // single quotes are doubled so a value cannot end the SQL literal
            sb.append("'" + String.valueOf(value[i]).replace("'", "''") + "'");
        }
        sb.append(" order by 1=1 ");
        return sb;
    }

    /**
     * pageIndex counts from 1, and the offset is (pageIndex-1)*pageSize: pageSize 10 with
     * pageIndex 3 gives " limit 20,10", which is rows 21 to 30. When asc is false, " desc "
     * follows every orderBy name.
     */
    public static StringBuffer selectPage(String table, String[] whereColumn,
            String[] whereValue, String[] orderBy, boolean asc, int pageSize, int pageIndex) {
        StringBuffer sb = new StringBuffer();
        sb.append("select * from ");
        sb.append(table);
        sb.append(" where 1=1 ");
        // The filter is added only when both arrays are non-null, and the loop runs over
        // whereValue's length.
        if (whereColumn != null && whereValue != null) for (int i = 0; i < whereValue.length; i++) {
            sb.append(" and ");
            sb.append(whereColumn[i]);
            sb.append("=");
            // single quotes are doubled so a value cannot end the SQL literal
            sb.append("'" + String.valueOf(whereValue[i]).replace("'", "''") + "'");
        }
        // The constant first sort key means each orderBy name can always be appended after a
        // leading comma.
        sb.append(" order by 1=1 ");
        if (orderBy != null) for (int i = 0; i < orderBy.length; i++) {
            sb.append(",");
            sb.append(orderBy[i]);
            if (!asc) {
                sb.append(" desc ");
            }
        }
        sb.append(" limit " + (pageIndex - 1) * pageSize + "," + pageSize);
        return sb;
    }

    /**
     * CreatedDate and UpdatedDate are always the first two columns and are bound to ?1 and ?2. The
     * given columns follow with ?3 onward, so columns {A,B} with two values give
     * "(CreatedDate,UpdatedDate,A,B) values(?1,?2,?3,?4)". Only the length of values is read,
     * never its contents.
     */
    public static StringBuffer insertInto(String tableName, String[] columns, String[] values) {
        StringBuffer sb = new StringBuffer();

        sb.append("insert into ");
        sb.append(tableName + " ");
        sb.append("(");
        sb.append("CreatedDate,UpdatedDate,");
        for (int i = 0; i < columns.length; i++) {
            sb.append(columns[i]);

            if (i + 1 < columns.length) {
                sb.append(",");
            }
        }
        sb.append(") ");
        sb.append("values(");
        sb.append("?1,?2,");
        // i runs from 3 to values.length+2, and no comma is written after the last placeholder.
        for (int i = 3; i < values.length + 3; i++) {
            sb.append("?" + i);
            if (i < values.length + 2) {
                sb.append(",");
            }
        }
        sb.append(") ");
        return sb;
    }
}
