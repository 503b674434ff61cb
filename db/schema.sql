create table advertisement (shortDisc varchar(255), category varchar(255), longDisc text, type varchar(255), price int,
    Image varchar(255), contact varchar(255), location varchar(255), day int);
